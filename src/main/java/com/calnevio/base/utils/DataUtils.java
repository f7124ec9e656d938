package com.calnevio.base.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class DataUtils {
	//读取assets里面的文件内容
	public static String readAssetText(Context context, String fileName) {
		StringBuilder stringBuilder = new StringBuilder();
		AssetManager assetManager = context.getAssets();
		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"));
			String line;
			while ((line = bf.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bf != null) {
				try {
					bf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return stringBuilder.toString();
	}


	public static CharSequence trimTrailingWhitespace(CharSequence source) {
		int i = source.length();
		// loop back to the last non-whitespace character; the first character is always kept
		while (--i > 0 && isWhitespaceChar(source.charAt(i))) {
		}
		return source.subSequence(0, i + 1);
	}

	private static boolean isWhitespaceChar(char c) {
		return c == ' '         // 32  0x0020
				|| c == '\t'        //  9  0x0009
				|| c == '\u1680'    // 5760 0x1680
				|| c == '\u2000'    // 8192 0x2000
				|| c == '\u2001'    // 8193 0x2001
				|| c == '\u2002'    // 8194 0x2002
				|| c == '\u2003'    // 8195 0x2003
				|| c == '\u2004'    // 8196 0x2004
				|| c == '\u2005'    // 8197 0x2005
				|| c == '\u2006'    // 8198 0x2006
				// 8199 0x2007 是数字空格，不能算 whitespace
				|| c == '\u2008'    // 8200 0x2008
				|| c == '\u2009'    // 8201 0x2009
				|| c == '\u200A'    // 8202 0x200A
				|| c == '\u2028'  //8232 0x2028 行分隔符
				|| c == '\u2029'  //8233 0x2029 段落分隔符
				|| c == '\u205F'    // 8287 0x205F
				|| c == '\u3000'    // 12288 0x3000
				|| c == '\n'   //10 \n换行
				|| c == '\u000B' || c == '\u000C' || c == '\r' || c == '\u0085'
				|| c == '\u2028' || c == '\u2029' || c == '\u3000';
	}

}
