package com.example.remotegallery;

class StickerAuxGen {
	
}
