package com.calnevio.audiorecord.convert;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * AMR-NB frames to and from 8000 Hz mono 16-bit PCM through the platform's MediaCodec.
 */
final class AmrCodec {

    /**
     * Bytes of one AMR-NB frame, including its header byte, by frame type (the header's bits 3-6):
     * modes 4.75 to 12.2 kbit/s, SID, four unused types and NO_DATA.
     */
    private static final int[] FRAME_SIZES = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};

    /**
     * 20 ms of PCM, the samples the encoder takes per frame.
     */
    private static final int PCM_FRAME = 320;

    /**
     * One AMR frame as the codec reads it, or null at the end of the input.
     */
    private interface Frames {
        byte[] next() throws IOException;
    }

    private AmrCodec() {
    }

    /**
     * Encodes PCM at 12.2 kbit/s. A last partial frame is padded with silence.
     */
    static void encode(InputStream pcm, OutputStream amr) throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AMR_NB, PcmToWav.SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 12200);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AMR_NB);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        transcode(codec, () -> {
            byte[] frame = new byte[PCM_FRAME];
            int length = 0;
            int read;
            while (length < PCM_FRAME && (read = pcm.read(frame, length, PCM_FRAME - length)) > 0) {
                length += read;
            }
            return length == 0 ? null : frame;
        }, amr);
    }

    /**
     * Decodes the frames that follow the file header.
     */
    static void decode(InputStream amr, OutputStream pcm) throws IOException {
        MediaCodec codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_AMR_NB);
        codec.configure(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AMR_NB, PcmToWav.SAMPLE_RATE, 1), null, null, 0);
        DataInputStream in = new DataInputStream(amr);
        transcode(codec, () -> {
            int header = in.read();
            if (header < 0) {
                return null;
            }
            byte[] frame = new byte[FRAME_SIZES[(header >> 3) & 0x0F]];
            frame[0] = (byte) header;
            try {
                in.readFully(frame, 1, frame.length - 1);
            } catch (EOFException e) {
                return null;
            }
            return frame;
        }, pcm);
    }

    /**
     * Starts the codec, feeds it every frame and writes each output buffer until end of stream.
     */
    private static void transcode(MediaCodec codec, Frames frames, OutputStream out) throws IOException {
        codec.start();
        try {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int index = codec.dequeueInputBuffer(10_000);
                    if (index >= 0) {
                        byte[] frame = frames.next();
                        inputDone = frame == null;
                        if (frame != null) {
                            codec.getInputBuffer(index).put(frame);
                        }
                        codec.queueInputBuffer(index, 0, inputDone ? 0 : frame.length, 0,
                                inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    }
                }
                int index = codec.dequeueOutputBuffer(info, 10_000);
                if (index >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    byte[] data = new byte[info.size];
                    buffer.position(info.offset);
                    buffer.get(data);
                    out.write(data);
                    codec.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } finally {
            codec.stop();
            codec.release();
        }
    }
}
