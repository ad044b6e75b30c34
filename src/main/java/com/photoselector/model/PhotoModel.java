/*
 * Holds an image path and a checked flag that the selector toggles; both are plain serialized
 * fields under a fixed serialVersionUID.
 */
package com.photoselector.model;

import java.io.Serializable;

/**
 * 一张图片：文件路径和在选择器中是否选中。作为 "photos" 列表在 Intent 中传递。
 */
public class PhotoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String originalPath;
	private boolean checked;

	public PhotoModel(String originalPath) {
		this.originalPath = originalPath;
	}

	public String getOriginalPath() {
		return originalPath;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
