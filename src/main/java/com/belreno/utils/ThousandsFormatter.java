/*
 * Inserts a comma before each group of three characters from the right.
 */
package com.belreno.utils;

/**
 * 处理千分位函数。 
 */
public class ThousandsFormatter {

	public static String addThousandsSeparators(String valueStr) {
		int len = valueStr.length();
		int temp = len;
		// Example: "1234567" has length 7, so temp goes to 4 giving "1234,567", then to 1 giving
		// "1,234,567".
		while (temp > 3) {// 每三位加一次逗号
			temp = temp - 3;
			valueStr = valueStr.substring(0, temp) + "," + valueStr.substring(temp);
		}
		return valueStr;
	}
}
