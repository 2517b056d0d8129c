/* Stand-in for the AndEngine GLES1 API (no registry serves it): written from this project's callers, nothing drawn. */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.source.AssetTextureSource;

/** Holds the image sources drawn into it, in the order they were added, each at its place. */
public class Texture {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;
	private final ArrayList<AssetTextureSource> mTextureSources = new ArrayList<AssetTextureSource>();
	private final ArrayList<String> mTexturePositions = new ArrayList<String>();

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	/** Adds the source at pTexturePositionX, pTexturePositionY, drawn over what stands there. */
	public void addTextureSource(final AssetTextureSource pTextureSource, final int pTexturePositionX, final int pTexturePositionY) {
		this.mTextureSources.add(pTextureSource);
		this.mTexturePositions.add(pTexturePositionX + "," + pTexturePositionY);
	}

	public void clearTextureSources() {
		this.mTextureSources.clear();
		this.mTexturePositions.clear();
	}

	/** The source drawn last at that place, the one that shows. */
	public AssetTextureSource getTextureSource(final int pTexturePositionX, final int pTexturePositionY) {
		final int index = this.mTexturePositions.lastIndexOf(pTexturePositionX + "," + pTexturePositionY);
		return index < 0 ? null : this.mTextureSources.get(index);
	}
}
