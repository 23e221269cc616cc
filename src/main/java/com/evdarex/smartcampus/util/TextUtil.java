/*
 * Searches for a random 8-character salt that gives an MD5 digest smaller than a given limit when
 * appended to the input's bytes and hashed. showNonce runs the search on a new thread, retrying
 * getRandomString until bijiao accepts the digest. It then prints the winning salt as hex via
 * bytesToHex. bijiao and isBig compare arrays as unsigned big-endian numbers.
 */
package com.evdarex.smartcampus.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TextUtil {
	
	public static void showNonce(final String editStr, final byte []md5Limit) {
		//这个类 有耗时操作的，放个子线程去执行
		new Thread() {			
			@Override
			public void run() {
				MessageDigest md = null;
				byte []sourceByte = null;
				try {
					// getBytes uses the platform default charset, so the hashed bytes depend on
					// the device.
					sourceByte = editStr.getBytes();
					md = MessageDigest.getInstance("MD5");
					byte[] md5Bytes = null;
					byte []saltForreturn = null;
					boolean flag = true;
					// There is no attempt cap. The loop runs until a digest qualifies, so a
					// smaller limit needs more attempts on average.
					while (flag) {
						saltForreturn = getRandomString(8).getBytes();
						byte[] signarure = new byte[sourceByte.length + saltForreturn.length];
						System.arraycopy(sourceByte, 0, signarure, 0, sourceByte.length);
						System.arraycopy(saltForreturn, 0, signarure, sourceByte.length, saltForreturn.length);
						md5Bytes = md.digest(signarure);

						flag = !bijiao(md5Limit,md5Bytes); //md5Bytes小于约束值时跳出循环并保留此随机数，否则继续生成
					}
					
					String hex = bytesToHex(saltForreturn); //16进制编码显示，byte 范围只有-128~127
					System.out.println("hex-->" + hex);
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();	
				}
			}
		}.start();
    }
	
	/**
	 * 生成随机数
	 * @param length 长度
	 */
	public static String getRandomString(int length) { // length表示生成字符串的长度
		String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			// The index lies in 0..61, every valid position in base.
			int number = (int) Math.round(Math.random() * (base.length() - 1));
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}
	
	/**
	 * 对比两字节数组大小
	 * @param limit 约束的字节数组
	 * @param md5Bytes 生成出的字节数组
	 * @return md5Bytes小于limit时返回true
	 */
	public static boolean bijiao (byte []limit,byte []md5Bytes){
		boolean flag = false;
		if(md5Bytes == limit) {
			return false;
		} else {
			if (limit.length > md5Bytes.length) {
				return true;
			}
			if (limit.length < md5Bytes.length) {
				return false;
			}
			flag = isBig(limit, md5Bytes,0);
		}
		
		return flag;
	}
	
	/**
	 * 对比两字节数组，从下标i开始逐字节比较
	 */
	private static boolean isBig(byte[] limit, byte[] md5Bytes, int i) {
		// Running past the last byte means the arrays are equal, which is not smaller. Example:
		// md5 {0x01,0x90} against limit {0x01,0xA0} ties on the first byte, then 0x90 < 0xA0
		// returns true.
		if (i == limit.length) {
			return false;
		} else {
			// Bytes compare as unsigned values, so 0x80 (128) ranks above 0x7f.
			if ( (md5Bytes[i] & 0xff) < (limit[i] & 0xff)) {
				return true;
			} else if((md5Bytes[i] & 0xff) > (limit[i] & 0xff)) {
				return false;
			} else {
				return isBig(limit, md5Bytes, i+1);
			}
		}
	}
	
	/**
	 * 将byte转成用16进制表示的字符串
	 */
	public static String bytesToHex(byte[] bytes) {
        StringBuilder md5str = new StringBuilder();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        int i = 0;
        for (i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Adding 256 maps a signed byte such as -1 to 255, which %02x prints as "ff"; 10
            // prints as "0a".
            if (digital < 0) {
                digital += 256;
            }
            
            String str = String.format("%02x", Integer.valueOf(digital));
            md5str.append(str);
        }
        return md5str.toString();
	}
	
}
