package com.galtevik.penalty;

/**
 * width x height 个模块的字节矩阵，数组按 [y][x] 索引
 */
final class ByteMatrix {
	private final byte[][] bytes;
	private final int width;
	private final int height;

	ByteMatrix(int width, int height) {
		this.bytes = new byte[height][width];
		this.width = width;
		this.height = height;
	}

	int getHeight() {
		return height;
	}

	int getWidth() {
		return width;
	}

	byte[][] getArray() {
		return bytes;
	}
}
