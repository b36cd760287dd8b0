/*
 * Scores a ZXing ByteMatrix by adding the run penalties of every row to those of every column.
 */
package com.galtevik.penalty;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * 掩模惩罚 
 */
final class MaskPenalty {
	 
	 /**
	  * 条纹规则：连续5个及以上相同颜色的模块加3分，每多一个再加1分。
	  * 行，列条纹相加为总条纹惩罚分
	  */
	 static int calcPenalty(ByteMatrix matrix){
		 
		 return countRunPenalty(matrix ,true) + countRunPenalty(matrix ,false);
	 }
	 
	 private static int countRunPenalty(ByteMatrix matrix,boolean horizontal){
		 
		 int result = 0,inner,outer; 
		 
		 if(horizontal){
			 
			 outer = matrix.getHeight();
			 inner = matrix.getWidth();
		 }else{ 
			 outer = matrix.getWidth();
			 inner = matrix.getHeight();
		 }  
		 byte[][] array = matrix.getArray();
		 for(int i=0;i<outer;i++){ 
			 // Each line starts with count 0, so no penalty can be added before a real run exists.
			 int count = 0;
			 byte color = -1;
			 for(int j=0;j<inner;j++){
			 
				 // Horizontal reads array[i][j] along row i; vertical swaps the indices to read
				 // down column i.
				 if((horizontal ? array[i][j]:array[j][i]) == color){
					 count++;
				 }else {  
					 if(count>=5){
						 // A run scores 3 plus its length beyond five: a run of 5 adds 3, and a
						 // run of 7 adds 5.
						 result += 3 + count - 5;
					 }
					 count = 1; 
					 color = horizontal ? array[i][j]:array[j][i];
				 } 
			 }
			 //行末的条纹在循环中不会被计入，所以最后再补算一次
			 if(count >= 5){
				 result += 3 + count - 5;
			 }
		 }
		 return result;
	 } 
}
