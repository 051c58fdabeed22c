package com.tencent.mgcproto;

import static org.junit.Assert.assertEquals;

import com.squareup.wire1.Wire;
import com.tencent.mgcproto.celebrityhallsvr_proto.GetBannerInfoRsp;
import com.tencent.mgcproto.celebrityhallsvr_proto.tag_info;
import com.tencent.protocol.base_config_svr_protos.ChannelConf;
import com.tencent.protocol.base_config_svr_protos.StartRsp;

import java.util.Arrays;

import okio.ByteString;

import org.junit.Test;

/**
 * A message of each Wire generation, built through its Builder, encodes and decodes back equal,
 * nested messages included.
 */
public class WireRoundTripTest {

    @Test
    public void wire1BannerReplyWithTagsComesBackEqual() throws Exception {
        GetBannerInfoRsp rsp = new GetBannerInfoRsp.Builder()
                .result(0)
                .nickname(ByteString.encodeUtf8("star"))
                .fans_num(12)
                .tags(Arrays.asList(new tag_info("t1", ByteString.encodeUtf8("funny"), 3, 1),
                        new tag_info("t2", ByteString.encodeUtf8("pro"), 0, 0)))
                .build();

        GetBannerInfoRsp back = new Wire().parseFrom(rsp.toByteArray(), GetBannerInfoRsp.class);

        assertEquals(rsp, back);
        assertEquals("funny", back.tags.get(0).tag.utf8());
    }

    @Test
    public void wire2StartReplyWithChannelConfComesBackEqual() throws Exception {
        StartRsp rsp = new StartRsp.Builder()
                .result(0)
                .channel_conf(new ChannelConf(Arrays.asList(101, 102), 5, "wegame://msgbox"))
                .pic_size_suffix(Arrays.asList("_120", "_640"))
                .build();

        StartRsp back = StartRsp.ADAPTER.decode(StartRsp.ADAPTER.encode(rsp));

        assertEquals(rsp, back);
        assertEquals(Integer.valueOf(5), back.channel_conf.max_role_count);
    }
}
