/*
 * Protobuf request message for pulling a page of favorites. It holds a uuid, two repeated UINT32
 * filters, a start/num window and an optional client_type. Values are gathered in the nested
 * Builder, whose build() calls checkRequiredFields and then the private constructor. That
 * constructor delegates to the public one and finally hands the builder to setBuilder. The
 * @ProtoField tags, not the declaration order, fix the wire layout, and the public constructor
 * takes its arguments in tag order 1 to 6. equals and hashCode use the same six fields, and
 * hashCode caches its result in the inherited hashCode field.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PullFavoritesListReq extends Message
{
  public static final List<Integer> DEFAULT_BIS_TYPE;
  public static final Integer DEFAULT_CLIENT_TYPE;
  public static final List<Integer> DEFAULT_ITEM_TYPE;
  public static final Integer DEFAULT_NUM;
  public static final Integer DEFAULT_START;
  public static final String DEFAULT_UUID = "";

  /**
   * Tag 2 and REPEATED, so it may carry any number of UINT32 values; the constructor stores it
   * through immutableCopyOf.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=2, type=Message.Datatype.UINT32)
  public final List<Integer> bis_type;

  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer client_type;

  @ProtoField(label=Message.Label.REPEATED, tag=3, type=Message.Datatype.UINT32)
  public final List<Integer> item_type;

  /**
   * num (tag 5) and start (tag 4) are REQUIRED together with uuid, which makes them the fields
   * that the checkRequiredFields call in build() concerns.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=5, type=Message.Datatype.UINT32)
  public final Integer num;

  @ProtoField(label=Message.Label.REQUIRED, tag=4, type=Message.Datatype.UINT32)
  public final Integer start;

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.STRING)
  public final String uuid;

  static
  {
    DEFAULT_START = Integer.valueOf(0);
    DEFAULT_NUM = Integer.valueOf(0);
    DEFAULT_BIS_TYPE = Collections.emptyList();
    DEFAULT_ITEM_TYPE = Collections.emptyList();
    DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
  }

  /**
   * Arguments follow tag order (uuid=1 … client_type=6), not the order the fields are declared in.
   * List arguments go through immutableCopyOf, while the scalars are stored as given.
   */
  public PullFavoritesListReq(String uuid, List<Integer> bis_type, List<Integer> item_type, Integer start, Integer num, Integer client_type)
  {
    this.uuid = uuid;
    this.bis_type = immutableCopyOf(bis_type);
    this.item_type = immutableCopyOf(item_type);
    this.start = start;
    this.num = num;
    this.client_type = client_type;
  }

  private PullFavoritesListReq(Builder builder)
  {
    this(builder.uuid, builder.bis_type, builder.item_type, builder.start, builder.num, builder.client_type);
    // setBuilder runs only after the delegated constructor has assigned every field.
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean same = true;
    if (other != this)
    {
      if (!(other instanceof PullFavoritesListReq))
      {
        same = false;
      }
      else
      {
        PullFavoritesListReq req = (PullFavoritesListReq)other;
        // The chain stops at the first field that differs, so all six must match, and the lists
        // are compared through the same equals helper as the scalars.
        if ((!equals(this.uuid, req.uuid)) || (!equals(this.bis_type, req.bis_type)) || (!equals(this.item_type, req.item_type)) || (!equals(this.start, req.start)) || (!equals(this.num, req.num)) || (!equals(this.client_type, req.client_type)))
          same = false;
      }
    }
    return same;
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // 0 doubles as "not yet computed", so a message whose fields combine to 0 recomputes the hash
    // on every call. The cache relies on every field being final.
    if (hash == 0)
    {
      // absent repeated fields hash as 1, absent scalar fields as 0
      hash = this.uuid != null ? this.uuid.hashCode() : 0;
      // Each step multiplies the running value by 37 and adds the next field. Example: uuid null,
      // both lists null, start 0, num 10 and client_type null give 0, 1, 38, 1406, 52032 and
      // finally 52032*37 = 1925184.
      hash = hash * 37 + (this.bis_type != null ? this.bis_type.hashCode() : 1);
      hash = hash * 37 + (this.item_type != null ? this.item_type.hashCode() : 1);
      hash = hash * 37 + (this.start != null ? this.start.hashCode() : 0);
      hash = hash * 37 + (this.num != null ? this.num.hashCode() : 0);
      hash = hash * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<PullFavoritesListReq>
  {
    public List<Integer> bis_type;
    public Integer client_type;
    public List<Integer> item_type;
    public Integer num;
    public Integer start;
    public String uuid;

    public Builder()
    {
    }

    /**
     * Starts from an existing message; with a null req every field stays null. The lists go
     * through copyOf, while the other values are assigned by reference.
     */
    public Builder(PullFavoritesListReq req)
    {
      super(req);
      if (req != null)
      {
        this.uuid = req.uuid;
        this.bis_type = PullFavoritesListReq.copyOf(req.bis_type);
        this.item_type = PullFavoritesListReq.copyOf(req.item_type);
        this.start = req.start;
        this.num = req.num;
        this.client_type = req.client_type;
      }
    }

    public PullFavoritesListReq build()
    {
      // Runs the base class check over the REQUIRED fields (uuid, start, num) before any message
      // is constructed.
      checkRequiredFields();
      return new PullFavoritesListReq(this);
    }

    public Builder bis_type(List<Integer> bis_type)
    {
      // List setters pass the value through checkForNulls, while scalar setters such as
      // client_type store whatever they get, null included.
      this.bis_type = checkForNulls(bis_type);
      return this;
    }

    public Builder client_type(Integer client_type)
    {
      this.client_type = client_type;
      return this;
    }

    public Builder item_type(List<Integer> item_type)
    {
      this.item_type = checkForNulls(item_type);
      return this;
    }

    public Builder num(Integer num)
    {
      this.num = num;
      return this;
    }

    public Builder start(Integer start)
    {
      this.start = start;
      return this;
    }

    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
