/*
 * Immutable Wire message holding an ItemKey, a uuid string and a uint32 result, all optional. A
 * Builder collects the fields through chained setters, and build() passes it to the private
 * constructor, which copies the three values and registers the builder with setBuilder. equals and
 * hashCode use the same three fields, and hashCode caches its value in the inherited hashCode
 * field.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class DelFavoritesRsp extends Message {

   public static final Integer DEFAULT_RESULT = 0;
   public static final String DEFAULT_UUID = "";
   @ProtoField(
      tag = 1
   )
   public final ItemKey item_key;
   /**
    * Declared before uuid but carries tag 3. Encoding goes by tag, so the constructor and Builder
    * take item_key, uuid, result in tag order.
    */
   @ProtoField(
      tag = 3,
      type = Datatype.UINT32
   )
   public final Integer result;
   @ProtoField(
      tag = 2,
      type = Datatype.STRING
   )
   public final String uuid;


   public DelFavoritesRsp(ItemKey item_key, String uuid, Integer result) {
      this.item_key = item_key;
      this.uuid = uuid;
      this.result = result;
   }

   private DelFavoritesRsp(DelFavoritesRsp.Builder builder) {
      this(builder.item_key, builder.uuid, builder.result);
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof DelFavoritesRsp)) {
         return false;
      } else {
         DelFavoritesRsp o = (DelFavoritesRsp)other;
         return this.equals(this.item_key, o.item_key) && this.equals(this.uuid, o.uuid) && this.equals(this.result, o.result);
      }
   }

   public int hashCode() {
      int result1 = this.hashCode;
      // A cached 0 means the hash has not been computed yet. A message whose hash works out to 0,
      // such as one with all three fields null, is rehashed on every call.
      if(result1 == 0) {
         result1 = this.item_key != null?this.item_key.hashCode():0;
         // The fields fold as (h(item_key)*37 + h(uuid))*37 + h(result). With item_key and uuid
         // null and result 2, this gives 2.
         result1 = result1 * 37 + (this.uuid != null?this.uuid.hashCode():0);
         result1 = result1 * 37 + (this.result != null?this.result.hashCode():0);
         this.hashCode = result1;
      }

      return result1;
   }

   public static final class Builder extends com.squareup.wire1.Message.Builder<DelFavoritesRsp> {

      public ItemKey item_key;
      public Integer result;
      public String uuid;


      public Builder() {}

      public Builder(DelFavoritesRsp message) {
         super(message);
         if(message != null) {
            this.item_key = message.item_key;
            this.uuid = message.uuid;
            this.result = message.result;
         }

      }

      public DelFavoritesRsp.Builder item_key(ItemKey item_key) {
         this.item_key = item_key;
         return this;
      }

      public DelFavoritesRsp.Builder uuid(String uuid) {
         this.uuid = uuid;
         return this;
      }

      public DelFavoritesRsp.Builder result(Integer result) {
         this.result = result;
         return this;
      }

      public DelFavoritesRsp build() {
         return new DelFavoritesRsp(this);
      }
   }
}
