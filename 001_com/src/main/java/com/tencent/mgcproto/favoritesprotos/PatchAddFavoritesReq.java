/*
 * Immutable Wire message carrying a repeated list of UserItem entries at tag 1. The constructor
 * stores the list through immutableCopyOf rather than assigning the caller's reference. The
 * Builder's copy constructor takes its list through copyOf before build() passes it back to the
 * constructor.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PatchAddFavoritesReq extends Message
{

	public static final List<UserItem> DEFAULT_ITEM_LIST = Collections.emptyList();
	@ProtoField(label = Label.REPEATED, tag = 1, messageType = UserItem.class)
	public final List<UserItem> item_list;

	public PatchAddFavoritesReq(List<UserItem> item_list)
	{
		this.item_list = immutableCopyOf(item_list);
	}

	private PatchAddFavoritesReq(Builder builder)
	{
		this(builder.item_list);
		setBuilder(builder);
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;

		if (!(obj instanceof PatchAddFavoritesReq))
			return false;

		return equals(item_list, ((PatchAddFavoritesReq) obj).item_list);
	}

	public int hashCode()
	{
		int hashCode = this.hashCode;
		if (hashCode == 0)
		{
			// A null list hashes as 1, the value java.util.List gives an empty list, so null and
			// empty lists share a hash.
			hashCode = item_list != null ? item_list.hashCode() : 1;
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<PatchAddFavoritesReq>
	{
		public List<UserItem> item_list;

		public Builder()
		{
		}

		public Builder(PatchAddFavoritesReq message)
		{
			super(message);
			if (message != null)
				item_list = copyOf(message.item_list);
		}

		public Builder item_list(List<UserItem> item_list)
		{
			// Passed through checkForNulls as it is set, so a null element is caught here rather
			// than later.
			this.item_list = checkForNulls(item_list);
			return this;
		}

		public PatchAddFavoritesReq build()
		{
			return new PatchAddFavoritesReq(this);
		}
	}
}
