package app.battery.ble;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the settings store unreadable on disk: values are AES-encrypted (a fresh IV in front of
 * each, Base64 without line breaks) and keys are replaced by the hex of their SHA-256, which is
 * the same on every call so lookups still match.
 */
public class CipherHelper {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final SecretKeySpec KEY = new SecretKeySpec(
            Arrays.copyOf(sha256("app.settings.store"), 16), "AES");
    public static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeKey(String key) {
        StringBuilder sb = new StringBuilder();
        for (byte b : sha256(key)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String encrypt(String plain) {
        try {
            // A fresh random 16-byte IV per call, so the same text gives a different ciphertext
            // each time.
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(UTF8));
            // Stored layout is IV (16 bytes) followed by the ciphertext, e.g. 5 UTF-8 bytes pad to
            // one 16-byte block, giving 32 bytes before Base64.
            byte[] out = Arrays.copyOf(iv, 16 + body.length);
            System.arraycopy(body, 0, out, 16, body.length);
            // NO_WRAP keeps the result on one line; decrypt must decode with the same flag.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A value encrypt did not write (such as a caller's default, e.g. "") is returned as it is.
     */
    public static String decrypt(String stored) {
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            // Anything encrypt wrote is at least 32 bytes, so 16 or fewer cannot be an IV plus a
            // block.
            if (in.length <= 16) {
                return stored;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), UTF8);
        } catch (Exception e) {
            // Any decode or decrypt failure also hands back the input unchanged.
            return stored;
        }
    }
}
