package com.evdarex.smartcampus.util;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import java.util.Base64;

/**
 * DES算法加密解密
 */
public class DesUtil {
    private static final String DES = "DES";
    private static final String ENCODE = "UTF-8";
    private static final String defaultKey = "CHANGEME";

    public static void main(String[] args) throws Exception {

        System.out.println(encrypt("{\"storeId\":\"05584e054cdf4b879ef08e7eee2c0ab8\",\"storeName\":\"一食堂.二食堂\"}"));
        System.out.println(decrypt(encrypt("{\"storeId\":\"05584e054cdf4b879ef08e7eee2c0ab8\",\"storeName\":\"一食堂.二食堂\"}")));
    }

    /**
     * Description 使用默认密钥进行加密
     *
     * @param data 明文
     * @return Base64编码的密文
     */
    public static String encrypt(String data) throws Exception {

        byte[] bt = encrypt(data.getBytes(ENCODE), defaultKey.getBytes(ENCODE));
        String strs = Base64.getEncoder().encodeToString(bt);
        return strs;
    }

    /**
     * Description 使用默认密钥进行解密
     *
     * @param data Base64编码的密文
     * @return 明文，data 为 null 时返回 null
     */
    public static String decrypt(String data) throws IOException,
            Exception {
        if (data == null)
            return null;
        Base64.Decoder decoder = Base64.getMimeDecoder();
        byte[] buf = decoder.decode(data);
        byte[] bt = decrypt(buf, defaultKey.getBytes(ENCODE));
        return new String(bt, ENCODE);
    }

    /**
     * Description 进行加密
     *
     * @param data 明文
     * @param key  加密密钥
     * @return Base64编码的密文
     */
    public static String encrypt(String data, String key) throws Exception {
        byte[] bt = encrypt(data.getBytes(ENCODE), key.getBytes(ENCODE));
        String strs = Base64.getEncoder().encodeToString(bt);
        return strs;
    }

    /**
     * Description 根据键值进行解密
     *
     * @param data Base64编码的密文
     * @param key  解密密钥
     * @return 明文，data 为 null 时返回 null
     */
    public static String decrypt(String data, String key) throws IOException,
            Exception {
        if (data == null)
            return null;
        Base64.Decoder decoder = Base64.getMimeDecoder();
        byte[] buf = decoder.decode(data);
        byte[] bt = decrypt(buf, key.getBytes(ENCODE));
        return new String(bt, ENCODE);
    }


    /**
     * Description 根据键值进行加密
     *
     * @param data 明文字节
     * @param key  加密键byte数组
     * @return 密文字节
     */
    private static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");

        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

        return cipher.doFinal(data);
    }

    /**
     * Description 根据键值进行解密
     *
     * @param data 密文字节
     * @param key  加密键byte数组
     * @return 明文字节
     */
    private static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");

        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

        // 真正开始解密操作
        return cipher.doFinal(data);
    }


}
