package com.garberia.util.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**byte数组转换
 */
public final class StreamUtil
{

    /**
     * 读取全部字节
     * 
     * @param inStream
     * @return 字节数组
     * @throws IOException
     */
    public static byte[] readAllBytes(InputStream inStream) throws IOException
    {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        // Null input returns null rather than an empty array.
        if (inStream == null) {
            return null;
        }

        byte[] bytearray = new byte[1024];
        int len;

        try {
            while (true) {
                len = inStream.read(bytearray);

                // Reads until read returns -1; a zero-length read writes nothing and continues.
                if (len != -1) {
                    outStream.write(bytearray, 0, len);
                }
                else {
                    break;
                }
            }
        }
        finally {
            outStream.close();
            // The input stream is closed here too, also when a read fails, so callers cannot reuse it.
            inStream.close();
        }
        return outStream.toByteArray();
    }
}
