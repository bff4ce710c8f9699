/*
 * Encrypts text with AES-GCM into Base64, and decrypts it back. encrypt and decrypt both go
 * through crypt. crypt hashes the key text with SHA-256 and keeps the first 16 bytes as an AES-128
 * key. The encrypted bytes are a 12-byte random IV followed by the ciphertext and its 16-byte tag.
 */
package com.dalrario.magma.server.security.util;

import com.enterprisehorizons.exception.EHRuntimeException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM encryption of stored secrets, such as passwords, as Base64 text<br/>
 */
public final class CryptoUtils
{
  /**
   * Used whenever a null key is passed; the system property, when set, replaces the built-in text.
   */
  private static final String DEFAULT_KEY = System.getProperty("magma.crypto.key", "com.dalrario.magma.server");

  private static final int IV_LENGTH = 12;

  public static String encrypt(String key, String value)
  {
    return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, key,
            value.getBytes(StandardCharsets.UTF_8)));
  }

  /**
   * The Base64 decoding runs before crypt's try block, so text that is not valid Base64 fails with
   * the decoder's IllegalArgumentException, not EHRuntimeException.
   */
  public static String decrypt(String key, String value)
  {
    return new String(crypt(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(value)),
                      StandardCharsets.UTF_8);
  }

  private static byte[] crypt(int mode, String key, byte[] value)
  {
    try
    {
      byte[] keyBytes = MessageDigest.getInstance("SHA-256")
              .digest((key == null ? DEFAULT_KEY : key).getBytes(StandardCharsets.UTF_8));
      // On decrypt the first 12 input bytes are the IV. On encrypt the buffer is refilled with
      // random bytes, so two encryptions of one value differ.
      byte[] iv = Arrays.copyOf(value, IV_LENGTH);
      if (mode == Cipher.ENCRYPT_MODE)
        new SecureRandom().nextBytes(iv);
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      cipher.init(mode, new SecretKeySpec(Arrays.copyOf(keyBytes, 16), "AES"), new GCMParameterSpec(128, iv));
      if (mode == Cipher.DECRYPT_MODE)
        return cipher.doFinal(value, IV_LENGTH, value.length - IV_LENGTH);
      // Example: 6 plaintext bytes give 12 IV bytes plus 6 ciphertext and 16 tag bytes, 34 in all,
      // or 48 Base64 characters.
      byte[] encrypted = Arrays.copyOf(iv, IV_LENGTH + cipher.getOutputSize(value.length));
      cipher.doFinal(value, 0, value.length, encrypted, IV_LENGTH);
      return encrypted;
    }
    catch (Throwable th)
    {
      // A wrong key or altered text fails the GCM tag check and ends here too.
      throw new EHRuntimeException("Error [" + th.getLocalizedMessage()
              + "] occurred while encrypting or decrypting", th);
    }
  }
}
