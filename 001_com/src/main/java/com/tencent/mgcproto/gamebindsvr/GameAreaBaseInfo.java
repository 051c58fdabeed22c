/*
 * Describes one game area as an immutable Wire message with three optional fields: an area number,
 * a platform number and area name bytes. It serves as the element type of the batch request's area
 * list. Builder collects the values and build passes them through the private constructor; equals
 * and hashCode both cover exactly these three fields.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GameAreaBaseInfo extends Message {

	public static final Integer DEFAULT_GAME_AREAID = 0;
	public static final Integer DEFAULT_GAME_PLAT_ID = 0;
	public static final ByteString DEFAULT_GAME_AREAID_NAME = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Datatype.UINT32)
	public final Integer game_areaid;

	@ProtoField(tag = 2, type = Datatype.UINT32)
	public final Integer game_plat_id;

	@ProtoField(tag = 3, type = Datatype.BYTES)
	public final ByteString game_areaid_name;

	public GameAreaBaseInfo(Integer game_areaid, Integer game_plat_id, ByteString game_areaid_name) {
		this.game_areaid = game_areaid;
		this.game_plat_id = game_plat_id;
		this.game_areaid_name = game_areaid_name;
	}

	private GameAreaBaseInfo(Builder builder) {
		this(builder.game_areaid, builder.game_plat_id, builder.game_areaid_name);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof GameAreaBaseInfo)) return false;
		GameAreaBaseInfo o = (GameAreaBaseInfo) obj;
		return equals(game_areaid, o.game_areaid)
				&& equals(game_plat_id, o.game_plat_id)
				&& equals(game_areaid_name, o.game_areaid_name);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// Zero marks the cached hash as not yet computed. Worked case: area 5, platform 2 and name
		// null give 5*37+2 = 187, then 187*37+0 = 6919, which is stored for later calls.
		if (hashCode == 0) {
			hashCode = (game_areaid != null ? game_areaid.hashCode() : 0);
			hashCode = hashCode * 37 + (game_plat_id != null ? game_plat_id.hashCode() : 0);
			hashCode = hashCode * 37 + (game_areaid_name != null ? game_areaid_name.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<GameAreaBaseInfo> {

		public Integer game_areaid;
		public Integer game_plat_id;
		public ByteString game_areaid_name;

		public Builder() {
		}

		public Builder(GameAreaBaseInfo message) {
			super(message);
			if (message == null) return;
			this.game_areaid = message.game_areaid;
			this.game_plat_id = message.game_plat_id;
			this.game_areaid_name = message.game_areaid_name;
		}

		public Builder game_areaid(Integer game_areaid) {
			this.game_areaid = game_areaid;
			return this;
		}

		public Builder game_plat_id(Integer game_plat_id) {
			this.game_plat_id = game_plat_id;
			return this;
		}

		public Builder game_areaid_name(ByteString game_areaid_name) {
			this.game_areaid_name = game_areaid_name;
			return this;
		}

		/**
		 * No required fields are checked here, so a builder with nothing set still builds a
		 * message whose three fields are null.
		 */
		public GameAreaBaseInfo build() {
			return new GameAreaBaseInfo(this);
		}
	}

}
