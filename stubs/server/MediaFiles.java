/*
 * Stand-in media for the stand-in movie server (replaces the video files and posters of the outside
 * sites): a one-minute MP4 with one 16-bit PCM audio track holding a tone, and solid-colour PNG
 * posters, both made in code.
 */
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class MediaFiles {
    private static final int RATE = 8000;
    private static final int SECONDS = 60;
    private static final int SAMPLES = RATE * SECONDS;

    private MediaFiles() {
    }

    /** ftyp, moov (one 'sowt' sound track) and mdat. */
    public static byte[] mp4(int tone) {
        byte[] pcm = new byte[SAMPLES * 2];
        for (int i = 0; i < SAMPLES; i++) {
            short v = (short) (Math.sin(2 * Math.PI * tone * i / RATE) * 8000);
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        byte[] ftyp = box("ftyp", ascii("isom"), ints(0x200), ascii("isom"), ascii("mp41"));
        byte[] moov = moov(0);
        moov = moov(ftyp.length + moov.length + 8);
        return cat(ftyp, moov, box("mdat", pcm));
    }

    private static byte[] moov(int dataOffset) {
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, SECONDS * 1000, 0x10000), shorts(0x100, 0), ints(0, 0), ints(matrix),
                ints(0, 0, 0, 0, 0, 0), ints(2));
        byte[] tkhd = box("tkhd", ints(7, 0, 0, 1, 0, SECONDS * 1000, 0, 0), shorts(0, 0, 0x100, 0), ints(matrix), ints(0, 0));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, RATE, SAMPLES), shorts(0x55c4, 0));
        byte[] hdlr = box("hdlr", ints(0, 0), ascii("soun"), ints(0, 0, 0), ascii("SoundHandler\0"));
        byte[] dinf = box("dinf", box("dref", ints(0, 1), box("url ", ints(1))));
        byte[] sowt = box("sowt", shorts(0, 0, 0, 1), shorts(0, 0), ints(0), shorts(1, 16, 0, 0), ints(RATE << 16));
        byte[] stbl = box("stbl",
                box("stsd", ints(0, 1), sowt),
                box("stts", ints(0, 1, SAMPLES, 1)),
                box("stsc", ints(0, 1, 1, SAMPLES, 1)),
                box("stsz", ints(0, 2, SAMPLES)),
                box("stco", ints(0, 1, dataOffset)));
        byte[] minf = box("minf", box("smhd", ints(0, 0)), dinf, stbl);
        return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
    }

    /** A small poster of one colour, picked from the id. */
    public static byte[] png(String id) throws IOException {
        BufferedImage image = new BufferedImage(27, 40, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((Math.abs(id.hashCode()) % 360) / 360f, 0.5f, 0.7f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(ints(body.length + 8), ascii(type), body);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 4);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    private static byte[] shorts(int... values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 2);
        for (int v : values) {
            b.putShort((short) v);
        }
        return b.array();
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
