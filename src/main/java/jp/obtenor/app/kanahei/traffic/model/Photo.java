/*
 * Describes one album entry: its number, its unlock-text and thumbnail resources, an optional
 * full-photo resource where -1 means none, and how it unlocks. The only constructor overwrites
 * every field default.
 */
package jp.obtenor.app.kanahei.traffic.model;

/**
 * 写真Model
 *
 */
public class Photo {

	public enum UnlockType{
		NORMAL, REVIEW, SHARE
	}

	public int no;
	public int unlockTextResource;
	public int thumbnailResource;
	public int photoResource = -1; // 写真がない場合は-1
	public UnlockType unlockType = UnlockType.NORMAL;

	public Photo(int no, int unlockTextResource, int thumbnailResource, int photoResource, UnlockType unlockType) {
		this.no = no;
		this.unlockTextResource = unlockTextResource;
		this.thumbnailResource = thumbnailResource;
		this.photoResource = photoResource;
		this.unlockType = unlockType;
	}
}
