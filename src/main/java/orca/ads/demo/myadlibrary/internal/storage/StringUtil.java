/*
 * Tests whether a string is null, empty or made only of spaces, newlines, carriage returns and
 * tabs; other whitespace, such as form feeds, makes it non-blank.
 */
package orca.ads.demo.myadlibrary.internal.storage;

/**
 * 类似apache的 StringUtil
 * 
 */
public class StringUtil {
	/**
	 * @param str 
	 * @return str为空或者只包含  ' '、'\r'、'\n'、'\t' 这四类字符，返回true。否则，返回false
	 */
	public static boolean isBlank(String str) {
		if (str == null || str.length() == 0) {
			return true;
		}
		
		String temp = str.replaceAll(" ", "");
		if (temp==null || temp.length() == 0) {
			return true;
		}
		
		temp = temp.replaceAll("\n", "");
		temp = temp.replaceAll("\r", "");
		temp = temp.replaceAll("\t", "");
		if (temp==null || temp.length() == 0) {
			return true;
		}
		return false;
	}
}
