/*
 * Static helpers that share no state apart from a random source created on first use. They cover
 * null checks, first-letter case changes, substring extraction between markers, MD5 hex digests,
 * random strings, whole-file text reading and writing, and a reflection-based mapper between JSON
 * and beans. The two JSON methods walk a class's public fields and pick a conversion by the suffix
 * of each field's type name, recursing into nested beans and list elements.
 */
package com.lorreno.opensdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {
	/**
	 * Sixty-two characters: 26 lowercase, 26 uppercase and 10 digits; randomString picks uniformly
	 * among them.
	 */
	public static final String VEC = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
	private static Random random ;
	
	/**
	 * True when the argument is null; the overloads below return true when any one of their
	 * arguments is null.
	 */
	public static boolean checkNUll(Object arg){
		return arg==null;
	}
	public static boolean checkNUll(Object arg1,Object arg2){
		return arg1==null||arg2==null;
	}
	public static boolean checkNUll(Object arg1,Object arg2,Object arg3){
		return arg1==null||arg2==null||arg3==null;
	}
	public static boolean checkNUll(Object arg1,Object arg2,Object arg3,Object arg4){
		return arg1==null||arg2==null||arg3==null||arg4==null;
	}
	/**
	 * 将字符串的首字母转换为小写
	 * @param source
	 * @return
	 */
	public static String firstLetterLowerCase(String source){
		// source must hold at least one character, because substring(0, 1) throws on an empty
		// string; the default locale drives the case change.
		return source.substring(0, 1).toLowerCase(Locale.getDefault()) + source.substring(1);
	}
	/**
	 * 将字符串的首字母转换为大写
	 * @param source
	 * @return
	 */
	public static String firstLetterUpperCase(String source){
		return source.substring(0, 1).toUpperCase(Locale.getDefault()) + source.substring(1);
	}
	/**
	 * 生成uuid,uuid当前使用系统时间来计算的
	 * @return 系统时间毫秒值;
	 */
	public static long generateUUID(){
		return System.currentTimeMillis();
	}
	/**
	 * 根据一个完整字符串、一个起始字符串、一个终止字符串，截取两个起始字符串与终止字符串之间的子字符串<p>
	 * 例如：<br>
	 * String source = "abc123abc" <br>
	 * Utils.getSubString(source,"a","3") 返回字符串 "bc12"<p>
	 * @param source 完整字符
	 * @param start 起始字符
	 * @param end 终止字符
	 * @return 两个字符串间的字符,若找不到起始或终止字符串，则返回null
	 */
	public static String getSubString(String source,String start,String end){
		int startIndex = source.indexOf(start);
		if(startIndex < 0)
			return null;
		
		// Moves past the start marker so the search for end begins after it; e.g. "xaybz", "a",
		// "b" gives startIndex 2, endIndex 3, result "y".
		startIndex += start.length();

		int endIndex = source.indexOf(end,startIndex);
		if(endIndex < 0)
			return null;
		
		return source.substring(startIndex, endIndex);
	}
	/**
	 * 根据一个完整字符串、一个起始字符串、一个终止字符串，<b>从最后开始向前查找</b>，截取两个起始字符串与终止字符串之间的子字符串<p>
	 * 例如：<br>
	 * String source = "a1c2a3c" <br>
	 * Utils.getSubStringFromLast(source,"a","c") 返回字符串 "3" ,而不是getSubString()所返回字符串"1"
	 * @param source 完整字符
	 * @param start 起始字符
	 * @param end 终止字符
	 * @return 两个字符串间的字符
	 */
	public static String getSubStringFromLast(String source,String start,String end){
		int endIndex = source.lastIndexOf(end);
		if(endIndex < 0)
			return null;
		
		// The start marker is searched backward from the last end marker; e.g. "[x][y]" with "["
		// and "]" gives endIndex 5, startIndex 3, result "y".
		int startIndex = source.lastIndexOf(start,endIndex);
		if(startIndex < 0)
			return null;
		
		return source.substring(startIndex + start.length(), endIndex);
	}
	
	/**
	 * MD5摘要
	 */
	public static String md5hex(String data){ 
		String md5hex = null;  
		try{  
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");  
			// getBytes uses the platform default charset, so the digest of non-ASCII text depends
			// on it.
			byte[] bytes = messageDigest.digest(data.getBytes());  
			StringBuilder builder = new StringBuilder(bytes.length * 2);  
			for(byte b : bytes){  
				int value = b & 0xFF;  
				// Pads bytes below 0x10 to two digits: a byte of 0x0A gives "0a", so a successful
				// result has 32 hex characters.
				if(value < 0x10){  
					builder.append(0);  
				}  
				builder.append(Integer.toHexString(value));  
			}  
			md5hex = builder.toString();  
		}catch(NoSuchAlgorithmException e){  
			// If MD5 is unavailable the error is printed and null is returned.
			e.printStackTrace();  
		}
		return md5hex;
	}
	
	/**
	 * 产生指定长度的随机字符串,字符串由VEC中的字符构成
	 * @return 随机字符串
	 */
	public static String randomString(int length){
		if(random == null)
			random = new java.security.SecureRandom();
		
		String result = "";
		
		for(int i = 0;i < length;i ++){
			int rand = random.nextInt(VEC.length());
			char c = VEC.charAt(rand);
			result += c;
		}
		
		return result;
	}
	/**
	 * 读取文件内容
	 * @param file 要读取的文本文件
	 * @return 文本内容，若文件不存在或读取失败，则返回null
	 */
	public static String readTxtfile(File file){
		FileInputStream inputStream = null;
		try{
			String result = null; 
			inputStream = new FileInputStream(file);
			// 先收集全部字节再解码，避免多字节字符在缓冲区边界被截断
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			
			byte[] buffer = new byte[1024];
			do{
				int read = inputStream.read(buffer);
				if(read == - 1)
					break;
				outputStream.write(buffer, 0, read);
			}while (true);
			// Decodes with the platform default charset.
			result = outputStream.toString();
			
			return result;
			
		}catch(FileNotFoundException ex){
			ex.printStackTrace();
		}catch(IOException ex){
			ex.printStackTrace();
		}finally{
			if(inputStream != null){
				try {
					inputStream.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		// Reached only after a FileNotFoundException or IOException; the stream is closed in
		// finally either way.
		return null;
	}
	public static String readTxtfile(String filePath){
		return readTxtfile(new File(filePath));
	}
	/**
	 * 重复字串字符串
	 * @param str 重复的字符串
	 * @param repeat 重复次数
	 * @return 重复后的字符串
	 */
	public static String repeatString(String str,int repeat){
		// For example, ("ab", 3) gives "ababab", and a repeat of zero or less gives the empty
		// string.
		String result = "";
		
		for(int i = 0; i < repeat;i ++)
			result += str;
		
		return result;
	}
	
	public static boolean saveTxtfile(String filePath,String content){
		File file = new File(filePath);
		FileOutputStream outputStream = null;
		
		try {
			// Creates the file or truncates an existing one; content is encoded with the platform
			// default charset, and true is returned only when the write completes.
			outputStream = new FileOutputStream(file);
			outputStream.write(content.getBytes());
			outputStream.flush();
			
			return true;
		} catch (IOException ex) {
			ex.printStackTrace();
		}finally{
			if(outputStream != null){
				try {
					outputStream.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		return false;
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T toBeanByJSON(JSONObject json, Class<T> beanClass){
		T obj = null;
		try {
			// Requires an accessible no-argument constructor; only public fields, including
			// inherited public ones, are filled.
			obj = beanClass.newInstance();
			Field[] fields = beanClass.getFields();
			String typeName ;
			for(Field f: fields){
				typeName = f.getType().getName();
				
				// Types are matched by name suffix, so the order of checks matters: int, long,
				// double, boolean and String are tried first. Any type whose name ends in List is
				// then handled as a list, and everything else is read as a nested object.
				if(typeName.endsWith("int")){
					f.set(obj,json.optInt(f.getName()));
				}else if(typeName.endsWith("long")){
					f.set(obj,json.optLong(f.getName()));
				}else if(typeName.endsWith("double")){
					f.set(obj,json.optDouble(f.getName()));
				}else if(typeName.endsWith("boolean")){
					f.set(obj,json.optBoolean(f.getName()));
				}else if(typeName.endsWith("String")){
					f.set(obj, json.optString(f.getName()));
				}else if (typeName.endsWith("List")){
					JSONArray array = json.optJSONArray(f.getName());
					if(array != null){
						// The element class comes from the field's declared generic type argument,
						// and elements are appended to the list object the bean already holds in
						// that field.
						Class<?> clazz = (Class<?>) ((ParameterizedType)f.getGenericType()).getActualTypeArguments()[0];
						typeName = clazz.getName();
						List list = (List) f.get(obj);
						if(typeName.endsWith("Integer")){
							for(int i = 0;i < array.length();i ++)
								list.add(array.optInt(i));
						}else if(typeName.endsWith("Long")){
							for(int i = 0;i < array.length();i ++)
								list.add(array.optLong(i));
						}else if(typeName.endsWith("Double")){
							for(int i = 0;i < array.length();i ++)
								list.add(array.optDouble(i));
						}else if(typeName.endsWith("Boolean")){
							for(int i = 0;i < array.length();i ++)
								list.add(array.optBoolean(i));
						}else if (typeName.endsWith("String")){
							for(int i = 0;i < array.length();i ++)
								list.add(array.optString(i));
						}else{
							for(int i = 0;i < array.length();i ++)
								list.add(toBeanByJSON(array.optJSONObject(i), clazz));
						}
					}
				}else if(json.optJSONObject(f.getName()) == null){
					f.set(obj, null);
				}
				else{
					f.set(obj, toBeanByJSON(json.optJSONObject(f.getName()), f.getType()));
				}
			}
		} catch (Exception e) {
			// Any failure is printed, and the bean is returned as filled so far, or null if it
			// could not be created.
			e.printStackTrace();
		}
		
		return obj;
	}
	
	@SuppressWarnings("unchecked")
	public static String toJSONByBean(Object source){
		// Builds the JSON text by hand in the order getFields returns the fields; e.g. public int
		// a = 1 and String b = "x" yield {"a":1,"b":"x"}.
		StringBuilder builder = new StringBuilder("{");
		try {
			Field[] fields = source.getClass().getFields();
			String typeName ;
			for(Field f: fields){
				typeName = f.getType().getName();
				
				if(typeName.endsWith("int") || typeName.endsWith("long") || typeName.endsWith("double") || typeName.endsWith("boolean")){
					builder.append("\"").append(f.getName()).append("\":").append(f.get(source));
				}else if(typeName.endsWith("String")){
					builder.append("\"").append(f.getName()).append("\":").append(JSONObject.quote((String) f.get(source)));
				}else if (typeName.endsWith("List")){
					builder.append("\"").append(f.getName()).append("\":[");
					List list = (List) f.get(source);
					if(list.size() != 0){
						// The conversion for every element is chosen from the class of the first
						// element only.
						typeName = list.get(0).getClass().getName();
						if(typeName.endsWith("Integer") || typeName.endsWith("Long") || typeName.endsWith("Double") || typeName.endsWith("Boolean") ){
							for(Object object : list)
								builder.append(object).append(",");
						}else if (typeName.endsWith("String")){
							for(String object : (List<String>)list)
								builder.append(JSONObject.quote(object)).append(",");
						}else{
							for(Object object : list)
								builder.append(toJSONByBean(object)).append(",");
						}
						// Drops the trailing comma after the last element; an empty list skips
						// this and becomes [].
						builder.replace(builder.length() - 1, builder.length(), "");
					}
					builder.append("]");
				}else{
					builder.append("\"").append(f.getName()).append("\":")
						.append(f.get(source) == null ? "null" : toJSONByBean(f.get(source)));
				}
				builder.append(",");
			}
			// Drops the comma after the last field; with no public fields the builder holds only
			// "{" and the result is {}.
			if(builder.length() > 1)
				builder.replace(builder.length() - 1, builder.length(), "");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return builder.append("}").toString();
	}

}
