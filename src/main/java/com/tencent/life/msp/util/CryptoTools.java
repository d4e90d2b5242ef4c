/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using a fixed key and IV
 * that the constructor sets up once. getEncString encodes the text as UTF-8, encrypts it and
 * Base64-encodes the result. getDecString reverses those steps. Failures are swallowed: the byte
 * helpers return null, which then makes the string methods throw internally and return an empty
 * string.
 */
package com.tencent.life.msp.util;

import android.util.Base64;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CryptoTools {
	private final String key = "PLACEHOLDER_DES_KEY";
	private byte[] DESkey;
	private byte[] DESIV = { 0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF };
	private AlgorithmParameterSpec iv = null;

	private Key mKey;

	public CryptoTools() {
		try {
			DESkey = key.getBytes("UTF-8");

			// DESKeySpec uses only the first 8 key bytes and throws if there are fewer; any
			// failure here leaves mKey null, so every later call returns an empty string.
			DESKeySpec desKey = new DESKeySpec(DESkey);

			iv = new IvParameterSpec(DESIV);

			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

			mKey = keyFactory.generateSecret(desKey);

		} catch (Exception e) {
			// no process
		}
	}

	/**
	 * 加密
	 */
	public String getEncString(String strMing) {
		String strMi = "";
		try {
			byte[] byteMing = strMing.getBytes("UTF8");
			byte[] byteMi = getEncCode(byteMing);
			// Flag 0 is Base64.DEFAULT, which wraps lines, so the result can contain newlines;
			// decoding with the same flag accepts them.
			byteMi = Base64.encode(byteMi, 0);
			strMi = new String(byteMi);
		} catch (Exception e) {

		}
		return strMi;
	}

	/**
	 * 解密
	 */
	public String getDecString(String strMi) {
		String strMing = "";
		try {
			byte[] byteMi = Base64.decode(strMi.getBytes(), 0);
			byte[] byteMing = getDesCode(byteMi);
			strMing = new String(byteMing, "UTF8");
		} catch (Exception e) {

		}
		return strMing;
	}

	private byte[] getEncCode(byte[] byteS) {
		byte[] byteFina = null;
		Cipher cipher;
		try {
			cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			// CBC使用PKCS5Padding，这里默认配置，请勿纠正。
			cipher.init(Cipher.ENCRYPT_MODE, mKey, iv);
			byteFina = cipher.doFinal(byteS);
		} catch (Exception e) {

		}
		return byteFina;

	}

	private byte[] getDesCode(byte[] byteD) {
		Cipher cipher;
		byte[] byteFina = null;
		try {
			cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, mKey, iv);
			byteFina = cipher.doFinal(byteD);
		} catch (Exception e) {

		}

		return byteFina;

	}
}
