/*
 * Pulls a font's display name out of a TrueType file by walking its table directory to one table,
 * loading that table into memory and searching its name records. Small big-endian readers serve
 * both the file stream and the loaded table buffer. The file handle lives in a field that each
 * readFontName call reopens and closes in its finally block. Any read failure ends in a null
 * result.
 */
package com.peltafen.text;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class FontNameReader {

	private RandomAccessFile file = null;

	/**
	 * At end of file read() returns -1, which the mask turns into 255.
	 */
	private int readByte() throws java.io.IOException {
		return file.read() & 0xff;
	}

	/**
	 * Combines two bytes big-endian, so bytes 0x01 and 0x02 give 258.
	 */
	private int readShortAt(byte buf[], int ofs) {
		return buf[ofs] << 8 & 0xff00 | buf[ofs+1] & 0xff;
	}

	private void readBytes(byte buf[]) throws java.io.IOException {
		int len = buf.length;
		// A short read throws, and readFontName catches that and returns null.
		if (this.file.read(buf) != len) {
			throw new IOException();
		}
	}

	private int readUShort() throws java.io.IOException {
		return (readByte() << 8) | readByte();
	}

	private int readInt() throws java.io.IOException {
		return (readByte() << 24) | (readByte() << 16) | (readByte() << 8) | readByte();
	}

	/** Reads the full font name (Macintosh platform record) from a TrueType file. */
	public String readFontName(String path) {
		String fontName = null;

		try {
			this.file = new RandomAccessFile(path, "r");

			// Any other leading tag skips the whole parse, so non-font files in the directory
			// yield null.
			int tag = readInt();
			if (tag == 0x74727565 || tag == 0x10000) {
				int numTables = readUShort();
				readUShort(); // searchRange
				readUShort(); // entrySelector
				readUShort(); // rangeShift

				for (int i=0; i<numTables; i++) {
					int tableTag = readInt();
					int checksum = readInt();
					int offset = readInt();
					int length = readInt();
					if (tableTag == 0x6e616d65) {
						byte tableBuf[] = new byte[length];
						// The file position is saved so that the directory loop resumes at the
						// next entry after the seek into the table.
						long nextEntry = this.file.getFilePointer();
						this.file.seek(offset);
						readBytes(tableBuf);
						this.file.seek(nextEntry);
						// The count of name records sits at table offset 2 and the string storage
						// offset at 4; records start at 6 and take 12 bytes each, so record j=1
						// begins at 18.
						int count = readShortAt(tableBuf, 2);
						int strofs = readShortAt(tableBuf, 4);
						for (int j=0; j<count; j++) {
							int rec = j * 12 + 6;
								int platformID = readShortAt(tableBuf, rec);
							int nameID = readShortAt(tableBuf, rec + 6);
							if (nameID == 4 && platformID == 1) {
								int strlen = readShortAt(tableBuf, rec + 8);
								int strpos = readShortAt(tableBuf, rec + 10) + strofs;
								// The bound is strict, so a string ending exactly at the table's
								// last byte is rejected; the bytes are decoded with the platform
								// default charset.
								if (strpos >= 0 && strpos + strlen < tableBuf.length) {
									// Returning here still runs the finally block that closes the
									// file.
									return new String(tableBuf, strpos, strlen);
								}
							}
						}
					}
				}
			}
		}
		catch (java.io.FileNotFoundException e) {
		}
		catch (java.io.IOException e) {
		}
		finally {
			try {
				if (this.file != null) {
					this.file.close();
				}
			}
			catch (java.io.IOException e) {
			}
		}
		return fontName;
	}
}
