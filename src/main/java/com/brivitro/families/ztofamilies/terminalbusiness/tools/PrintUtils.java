/*
 * Builds and sends text and control bytes for a printer through one static OutputStream.
 * setOutputStream must be called first, since printText and selectCommand write to that stream and
 * flush it. printTwoData, printThreeData and formatMealName only build strings, padding columns by
 * GBK byte length on a 32-byte line. The printThreeDataforCommand methods place each column with
 * cursor commands and write immediately. cutter, move and setCusorPosition only return arrays,
 * which reach the printer once passed to selectCommand.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.tools;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.OutputStream;
import java.nio.charset.Charset;

public class PrintUtils {
	public static final byte[] RESET = {0x1b, 0x40};
	public static final byte[] ALIGN_LEFT = {0x1b, 0x61, 0x00};// 居左
	public static final byte[] ALIGN_CENTER = {0x1b, 0x61, 0x01};// 居中
	public static final byte[] ALIGN_RIGHT = {0x1b, 0x61, 0x02};// 居右
	public static final byte[] BOLD = {0x1b, 0x45, 0x01};// 加粗
	public static final byte[] BOLD_CANCEL = {0x1b, 0x45, 0x00};// 取消加粗
	public static final byte[] DOUBLE_HEIGHT_WIDTH = {0x1d, 0x21, 0x11};// 倍宽倍高
	public static final byte[] DOUBLE_WIDTH = {0x1d, 0x21, 0x10};// 倍宽
	public static final byte[] DOUBLE_HEIGHT = {0x1d, 0x21, 0x01};// 倍高
	public static final byte[] NORMAL = {0x1d, 0x21, 0x00};// 字体不放大
	public static final byte[] LINE_SPACING_DEFAULT = {0x1b, 0x32};// 恢复默认行间距
	public static final byte[] QIEDAO = {0x0A, 0x1D, 0x56, 0x42, 0x00};//切刀
	private static OutputStream outputStream;
	public static final int MEAL_NAME_MAX_LENGTH = 36;//套餐的名称的 最大长度 汉字数目

	public static String getString(String s) {
		return s == null ? "" : s;
	}

	/**
	 * 切刀
	 */
	public static byte[] cutter() {
		byte[] paramArrayOfByte = new byte[3];
		paramArrayOfByte[0] = 29;
		paramArrayOfByte[1] = 86;
		paramArrayOfByte[2] = 1;
		return paramArrayOfByte;
	}


	public static void printText(String msg) throws Exception {
		// Throws if msg is null or if no stream has been set.
		byte[] arrayOfByte = msg.getBytes("gbk");
		outputStream.write(arrayOfByte, 0, arrayOfByte.length);
		outputStream.flush();
	}

	@SuppressLint("NewApi")
	public static String printTwoData(String leftText, String rightText) {
		StringBuilder sb = new StringBuilder();
		int leftTextLength = getBytesLength(leftText);
		int rightTextLength = getBytesLength(rightText);
		sb.append(leftText);

		// 计算两侧文字中间的空格
		int marginBetweenMiddleAndRight = LINE_BYTE_SIZE - leftTextLength
				- rightTextLength;

		// Example: "Tea" (3 bytes) and "12.00" (5 bytes) get 32-3-5 = 24 spaces. If the two texts
		// together exceed 32 bytes, the loop adds none and they run together.
		for (int i = 0; i < marginBetweenMiddleAndRight; i++) {
			sb.append(" ");
		}
		sb.append(rightText);
		return sb.toString();
	}
	private static final int LEFT_TEXT_MAX_LENGTH = 13;//产品名称的打印长度
	/**
	 * printThreeData centres the middle text on the boundary between these two 16-byte halves,
	 * which together equal LINE_BYTE_SIZE.
	 */
	private static final int LEFT_LENGTH = 16;
	private static final int RIGHT_LENGTH = 16;
	private static final int LINE_BYTE_SIZE = 32;


	public static String formatMealName(String sourceTxt){

		if(TextUtils.isEmpty(sourceTxt))
			return sourceTxt;

		// Names over 36 characters are cut to their first 8 plus "..", so a 40-character name
		// becomes 10 characters. Names of 36 or fewer pass through unchanged, as do null and empty
		// names.
		if(sourceTxt.length()>MEAL_NAME_MAX_LENGTH){
			int subLastIndex = 8;
			return sourceTxt.substring(0,subLastIndex)+"..";
		}else {
			return sourceTxt;
		}
	}


	@SuppressLint("NewApi")
	public static String printThreeData(String leftText, String middleText,
										String rightText) {
		StringBuilder sb = new StringBuilder();
		int leftTextLength = getBytesLength(leftText);
		int middleTextLength = getBytesLength(middleText);
		int rightTextLength = getBytesLength(rightText);

		sb.append(leftText);
		// 计算左侧文字和中间企划符之间的空格
		int marginBetweenLeftAndMiddle = LEFT_LENGTH-leftTextLength-middleTextLength/2;
		// Example: "Tea" (3), "x2" (2) and "5.00" (4) give 16-3-1 = 12 spaces before the middle
		// text and 16-1-4 = 11 after it.
		int marginBetweenMiddleAndRight = RIGHT_LENGTH - middleTextLength /2 - rightTextLength;

		for (int i = 0; i < marginBetweenLeftAndMiddle; i++) {
			sb.append(" ");
		}
		sb.append(middleText);

		for (int i = 0; i < marginBetweenMiddleAndRight; i++) {
			sb.append(" ");
		}

		// Deleting the last character takes back one padding space when the right margin is
		// positive, so the example line is 3+12+2+10+4 = 31 bytes.
		sb.delete(sb.length() - 1, sb.length()).append(rightText);
		return sb.toString();
	}

	@SuppressLint("NewApi")
	public static void printThreeDataforCommand(String leftText, String middleText,
										String rightText) throws Exception {
		// Each column is placed by a cursor command before its text, at positions 36, 216 and 300.
		// This method writes no line feed of its own.
		selectCommand(PrintUtils.setCusorPosition(1*36));
		PrintUtils.printText(leftText);
		selectCommand(PrintUtils.setCusorPosition(6*36));
		PrintUtils.printText(middleText);
		selectCommand(PrintUtils.setCusorPosition(300));
		PrintUtils.printText(rightText);
	}

	@SuppressLint("NewApi")
	public static void printThreeDataforCommandLeft(String leftText, String middleText,
													String rightText) throws Exception {
		// The left text goes out at the current cursor position, with no positioning command
		// before it.
		PrintUtils.printText(leftText);
		selectCommand(PrintUtils.setCusorPosition(6*36));
		PrintUtils.printText(middleText);
		selectCommand(PrintUtils.setCusorPosition(300));
		String text = rightText;
		// A right text over 7 characters is cut to 6 and ended with a newline, so "1234.567"
		// prints as "1234.5" followed by a line break; 7 or fewer characters go unchanged.
		if(rightText.length()>7){
			text = rightText.substring(0,6)+"\n";
		}
		PrintUtils.printText(text);
	}

	/**
	 * Measures in GBK bytes, as printText sends them, where an ASCII character counts 1 and a
	 * Chinese character 2.
	 */
	@SuppressLint("NewApi")
	private static int getBytesLength(String msg) {
		return msg.getBytes(Charset.forName("GBK")).length;
	}

	public static OutputStream getOutputStream() {
		return outputStream;
	}

	public static void setOutputStream(OutputStream outputStream) {
		PrintUtils.outputStream = outputStream;
	}


	public static void selectCommand(byte[] command) throws Exception {
		outputStream.write(command);
		outputStream.flush();
	}

	/**
	 * 设置光标位置
	 */
	public static byte[] setCusorPosition(int position) {
		byte[] paramArrayOfByte = new byte[4];
		paramArrayOfByte[0] = 27;
		paramArrayOfByte[1] = 36;
		// Splits position into a low byte and then a high byte, so 300 yields 44 and 1, and values
		// up to 65,535 fit.
		paramArrayOfByte[2] = (byte) (position % 256);
		paramArrayOfByte[3] = (byte) (position / 256);
		return paramArrayOfByte;
	}

	/**
	 * 平移打印机预留的一串字符
	 */
	public static byte[] move(byte paramByte1, byte paramByte2) {
		byte[] paramArrayOfByte = new byte[4];
		paramArrayOfByte[0] = 29;
		paramArrayOfByte[1] = 80;
		paramArrayOfByte[2] = paramByte1;
		paramArrayOfByte[3] = paramByte2;
		return paramArrayOfByte;
	}

}
