// Stand-in for SoundTouch's Android wrapper (net.surina.soundtouch, native C++ over JNI, not served
// on Maven Central). Written from its callers: processFile shifts a 16-bit PCM WAV file by the set
// pitch and speed in plain Java, with overlap-add time stretching and linear-interpolation
// resampling, which is coarser than SoundTouch's WSOLA but changes pitch and speed the same way.
package net.surina.soundtouch;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SoundTouch {
    private static final int WINDOW = 1024;
    private static String error = "";

    private float pitchSemiTones;
    private float speed = 1f;

    /** Text of the last processFile failure. */
    public static String getErrorString() {
        return error;
    }

    /** Pitch change in semitones; the tempo stays. */
    public void setPitchSemiTones(float pitchSemiTones) {
        this.pitchSemiTones = pitchSemiTones;
    }

    /** Playback rate: changes tempo and pitch together. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void close() {
    }

    /** @return 0 on success, -1 on failure (see getErrorString). */
    public int processFile(String inputFile, String outputFile) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(inputFile));
             OutputStream out = new FileOutputStream(outputFile)) {
            byte[] riff = new byte[12];
            in.readFully(riff);
            if (!"RIFF".equals(new String(riff, 0, 4)) || !"WAVE".equals(new String(riff, 8, 4))) {
                throw new IOException("Not a WAV file");
            }
            int channels = 0, rate = 0, bits = 0;
            byte[] data = null;
            byte[] id = new byte[4];
            while (data == null) {
                in.readFully(id);
                int size = Integer.reverseBytes(in.readInt());
                byte[] chunk = new byte[size];
                in.readFully(chunk);
                if ((size & 1) == 1) in.skipBytes(1);
                ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN);
                if ("fmt ".equals(new String(id))) {
                    channels = buffer.getShort(2);
                    rate = buffer.getInt(4);
                    bits = buffer.getShort(14);
                } else if ("data".equals(new String(id))) {
                    data = chunk;
                }
            }
            if (bits != 16 || channels < 1) {
                throw new IOException("Only 16-bit PCM WAV is supported");
            }
            double pitch = Math.pow(2, pitchSemiTones / 12.0);
            ShortArrays samples = new ShortArrays(data, channels);
            float[][] result = new float[channels][];
            for (int c = 0; c < channels; c++) {
                // Stretch the duration by pitch, then resample by speed * pitch: the pitch moves by
                // pitch * speed and the duration by 1 / speed.
                result[c] = resample(stretch(samples.channel(c), pitch), speed * pitch);
            }
            int frames = result[0].length;
            ByteBuffer pcm = ByteBuffer.allocate(frames * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < frames; i++) {
                for (int c = 0; c < channels; c++) {
                    pcm.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(result[c][i]))));
                }
            }
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt(36 + pcm.capacity()).put("WAVE".getBytes());
            header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                    .putInt(rate).putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
            header.put("data".getBytes()).putInt(pcm.capacity());
            out.write(header.array());
            out.write(pcm.array());
            return 0;
        } catch (Exception e) {
            error = String.valueOf(e.getMessage());
            return -1;
        }
    }

    /** Overlap-add with Hann windows at half-window hops: the result lasts factor times as long. */
    private static float[] stretch(float[] input, double factor) {
        int hop = WINDOW / 2;
        int length = (int) (input.length * factor);
        float[] output = new float[length + WINDOW];
        float[] weight = new float[length + WINDOW];
        for (int start = 0; start < length; start += hop) {
            int from = (int) (start / factor);
            for (int i = 0; i < WINDOW && from + i < input.length; i++) {
                float w = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / WINDOW));
                output[start + i] += input[from + i] * w;
                weight[start + i] += w;
            }
        }
        float[] result = new float[length];
        for (int i = 0; i < length; i++) {
            result[i] = weight[i] > 1e-3f ? output[i] / weight[i] : 0f;
        }
        return result;
    }

    /** Reads input at rate times the original speed, interpolating between samples. */
    private static float[] resample(float[] input, double rate) {
        int length = (int) (input.length / rate);
        float[] output = new float[length];
        for (int i = 0; i < length; i++) {
            double position = i * rate;
            int index = (int) position;
            float next = index + 1 < input.length ? input[index + 1] : input[index];
            output[i] = (float) (input[index] + (next - input[index]) * (position - index));
        }
        return output;
    }

    /** Interleaved little-endian 16-bit samples split by channel. */
    private static final class ShortArrays {
        private final ByteBuffer data;
        private final int channels;

        ShortArrays(byte[] data, int channels) {
            this.data = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            this.channels = channels;
        }

        float[] channel(int channel) {
            float[] samples = new float[data.capacity() / 2 / channels];
            for (int i = 0; i < samples.length; i++) {
                samples[i] = data.getShort((i * channels + channel) * 2);
            }
            return samples;
        }
    }
}
