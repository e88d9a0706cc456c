package com.applovin.exoplayer2.e.c;

import app.clock.media.FontNameMatcher;

import com.applovin.exoplayer2.ai;
import com.applovin.exoplayer2.e.x_2;
import com.applovin.exoplayer2.l.v_2;
import com.applovin.exoplayer2.l.y_2;

/**
 * Reads FLV AVC video tags and rewrites each length-prefixed NAL unit with a 4-byte start code.
 */
final class AvcTagPayloadReader extends d_2 {
    // Whether the output format has been written.
    private boolean e;
    // Whether a sample has been written yet.
    private boolean f;
    // NAL unit start code written before each unit.
    private final y_2 b;
    // Scratch buffer holding the length prefix of the current NAL unit.
    private final y_2 c;
    // Size in bytes of the NAL unit length prefix.
    private int d;
    // Frame type of the current tag.
    private int g;

    public AvcTagPayloadReader(x_2 output) {
        super(output);
        this.b = new y_2(v_2.a);
        this.c = new y_2(4);
    }

    @Override
    public boolean a(y_2 data) throws d_2.a_2 {
        int header = data.h();
        // Upper four bits hold the frame type, lower four the codec id (7 is AVC).
        int frameType = header >> 4 & 15;
        int codecId = header & 15;
        if (codecId != 7) {
            throw new d_2.a_2(FontNameMatcher.concat("Video format not supported: ", codecId));
        }
        this.g = frameType;
        // Frame type 5 (video info/command frame in FLV) yields false; every other type yields
        // true.
        return frameType != 5;
    }

    @Override
    public boolean a(y_2 data, long timeUs) throws ai {
        int packetType = data.h();
        // The value read from data is scaled by 1000 and added to the tag time: 40 with timeUs
        // 1_000_000 gives 1_040_000.
        long sampleTimeUs = data.n() * 1000L + timeUs;
        // Only the first sequence header is used; once e is set, later ones fall through and
        // return false.
        if (packetType == 0 && !this.e) {
            // Sequence header: read the decoder configuration and output the format.
            y_2 config = new y_2(new byte[data.a()]);
            data.a(config.d(), 0, data.a());
            com.applovin.exoplayer2.m.a_2 avcConfig = com.applovin.exoplayer2.m.a_2.a(config);
            this.d = avcConfig.b;
            com.applovin.exoplayer2.v_2 format = new com.applovin.exoplayer2.v_2.a_2().f("video/avc").d(avcConfig.f)
                    .g(avcConfig.c).h(avcConfig.d).b(avcConfig.e).a(avcConfig.a).a();
            this.a.a(format);
            this.e = true;
            return false;
        }
        if (packetType == 1 && this.e) {
            // Only frame type 1 (keyframe) is flagged as a sync sample.
            int flags = this.g == 1 ? 1 : 0;
            // Nothing is written until the first keyframe arrives.
            if (!this.f && flags == 0) {
                return false;
            }
            byte[] lengthBytes = this.c.d();
            // The upper bytes are zeroed so a d-byte prefix, copied at offset 4 - d, reads as a
            // whole 4-byte value; with d = 2 the bytes land at positions 2 and 3.
            lengthBytes[0] = 0;
            lengthBytes[1] = 0;
            lengthBytes[2] = 0;
            int lengthOffset = 4 - this.d;
            int sampleSize = 0;
            // Replace each length prefix with a start code.
            while (data.a() > 0) {
                data.a(this.c.d(), lengthOffset, this.d);
                this.c.d(0);
                int unitSize = this.c.w();
                // The start-code buffer is rewound before each unit because writing it advances
                // its position.
                this.b.d(0);
                this.a.a(this.b, 4);
                // Each unit adds 4 start-code bytes plus its own size: units of 100 and 50 bytes
                // give a sample of 158.
                sampleSize += 4;
                this.a.a(data, unitSize);
                sampleSize += unitSize;
            }
            this.a.a(sampleTimeUs, flags, sampleSize, 0, null);
            this.f = true;
            return true;
        }
        return false;
    }
}
