/*
 * Applies a 3x3 convolution to a bitmap's red, green and blue channels while keeping each pixel's
 * alpha. A ConvolutionFilter instance holds the kernel, divisor and offset, and applyFilter reads
 * them and writes the results into a new bitmap of the same size and config.
 */
package com.galtedor.photocutpastefamousphotobg.shared.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ConvolutionFilter
{
	public double[][] kernel;
	public double divisor;
	public double offset;

	public ConvolutionFilter(int size)
	{
		kernel = new double[size][size];
		divisor = 1.0;
		offset = 1.0;
	}

	public void setKernel(double[][] matrix)
	{
		// Only the top-left 3x3 block is copied, so both the filter size and the given matrix must
		// be at least 3.
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				kernel[i][j] = matrix[i][j];
			}
		}

	}

	// Apply General Convolution Filter on Bitmap
	public static Bitmap applyFilter(Bitmap bmInput, ConvolutionFilter filter)
	{
		int width = bmInput.getWidth();
		int height = bmInput.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, bmInput.getConfig());

		int R, G, B, A;
		int sumR, sumG, sumB;
		int[][] pixels = new int[3][3];

		// x walks rows and y walks columns; the outermost row and column on each side are never
		// written, so a 5x4 bitmap gets new values only at columns 1 to 3 and rows 1 to 2.
		for (int x = 0; x < height - (3 - 1); ++x)
		{
			for (int y = 0; y < width - (3 - 1); ++y)
			{
				for (int fx = 0; fx < 3; ++fx)
				{
					for (int fy = 0; fy < 3; ++fy)
					{
						pixels[fy][fx] = bmInput.getPixel(y + fy, x + fx);
					}
				}
				// get alpha of original image
				A = Color.alpha(pixels[1][1]);
				// init values
				sumR = sumG = sumB = 0;
				for (int i = 0; i < 3; ++i)
				{
					for (int j = 0; j < 3; ++j)
					{
						// The first kernel index is the column offset and the second the row
						// offset; each += truncates the running sum to int.
						sumR += (Color.red(pixels[i][j]) * filter.kernel[i][j]);
						sumG += (Color.green(pixels[i][j]) * filter.kernel[i][j]);
						sumB += (Color.blue(pixels[i][j]) * filter.kernel[i][j]);
					}
				}
				// get final Red
				R = (int) (sumR / filter.divisor + filter.offset);
				if (R < 0)
				{
					R = 0;
				}
				else if (R > 255)
				{
					R = 255;
				}

				// get final Green
				G = (int) (sumG / filter.divisor + filter.offset);
				if (G < 0)
				{
					G = 0;
				}
				else if (G > 255)
				{
					G = 255;
				}

				// get final Blue
				B = (int) (sumB / filter.divisor + filter.offset);
				if (B < 0)
				{
					B = 0;
				}
				else if (B > 255)
				{
					B = 255;
				}

				bitmap.setPixel(y + 1, x + 1, Color.argb(A, R, G, B));
			}
		}
		return bitmap;
	}
}
