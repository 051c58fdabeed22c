/*
 * Immutable request message holding one repeated field, a list of QueryParam messages at tag 1.
 * The constructor stores the list through immutableCopyOf, and the Builder's setter runs lists
 * through checkForNulls before build() passes them to that same constructor. Equality and hashing
 * depend on the list alone.
 */
package com.tencent.mgcproto.wfregistprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetMultiRegistInfoReq
  extends Message
{
  public static final List<QueryParam> DEFAULT_QUERY_PARAM_LIST = Collections.emptyList();
  @ProtoField(tag=1, label=Message.Label.REPEATED, messageType = QueryParam.class)
  public final List<QueryParam> query_param_list;
  
  public GetMultiRegistInfoReq(List<QueryParam> query_param_list)
  {
    // The list is stored through immutableCopyOf rather than kept as passed, and the builder route
    // also reaches this line.
    this.query_param_list = immutableCopyOf(query_param_list);
  }
  
  private GetMultiRegistInfoReq(Builder builder)
  {
    this(builder.query_param_list);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetMultiRegistInfoReq)) {
      return false;
    }
    return equals(this.query_param_list, ((GetMultiRegistInfoReq)other).query_param_list);
  }
  
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // A null list hashes to 1, which is also the hash the List contract gives an empty list, so
      // null and empty lists hash alike.
      hash = this.query_param_list != null ? this.query_param_list.hashCode() : 1;
      this.hashCode = hash;
    }
    return hash;
  }
  
  public static final class Builder
    extends Message.Builder<GetMultiRegistInfoReq>
  {
    public List<QueryParam> query_param_list;
    
    public Builder() {}
    
    public Builder(GetMultiRegistInfoReq req)
    {
      super(req);
      if (req != null) {
        // The source list goes through Message.copyOf before the builder keeps it, and a null req
        // leaves the list null.
        this.query_param_list = Message.copyOf(req.query_param_list);
      }
    }
    
    public Builder query_param_list(List<QueryParam> query_param_list)
    {
      // The list goes through checkForNulls before it is kept, and the setter returns this so
      // calls can be chained.
      this.query_param_list = checkForNulls(query_param_list);
      return this;
    }
    
    public GetMultiRegistInfoReq build()
    {
      return new GetMultiRegistInfoReq(this);
    }
  }
}
