/*
 * The constructor runs before onCreate, so the listeners already see the logo values.
 */
package com.bravatia.box.toolbox;

public class flash_logo extends flash_img {

	public flash_logo() {
		picker = file_logo.class;
		partition = "logo";
		missingMessage = "请选择LOGO文件";
	}
}
