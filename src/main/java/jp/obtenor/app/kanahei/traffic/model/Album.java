/*
 * Holds the fixed, process-wide catalogue of album photos as a static Photo array. Each entry's no
 * equals its array index, 0 to 23. SaveState sizes its per-photo state list from this array's
 * length, so adding, removing or reordering entries shifts which saved state belongs to which
 * photo.
 */
package jp.obtenor.app.kanahei.traffic.model;

import jp.obtenor.app.kanahei.traffic.R;

/**
 * アルバムデータ
 */
public class Album {

	/**
	 * 24 entries. Entry 0 unlocks by REVIEW, entries 1 and 2 by SHARE, and the rest are NORMAL.
	 * Entries 0 to 2 and 11 to 23 pass -1 for the full photo, so they have only a thumbnail;
	 * entries 3 to 10 have both. Several entries reuse one unlock text: 17 to 23 all use
	 * album_unlock_text_18, and 11 to 16 use album_unlock_text_empty.
	 */
	public static Photo[] photos = {
		new Photo(0, R.string.album_unlock_text_01, R.drawable.snsshare01_album, -1, Photo.UnlockType.REVIEW)
		,new Photo(1, R.string.album_unlock_text_02, R.drawable.snsshare02_album, -1, Photo.UnlockType.SHARE)
		,new Photo(2, R.string.album_unlock_text_02, R.drawable.snsshare03_album, -1, Photo.UnlockType.SHARE)
		,new Photo(3, R.string.album_unlock_text_04, R.drawable.kuturogi_album, R.drawable.kuturogi, Photo.UnlockType.NORMAL)
		,new Photo(4, R.string.album_unlock_text_04, R.drawable.ufo_album, R.drawable.ufo, Photo.UnlockType.NORMAL)
		,new Photo(5, R.string.album_unlock_text_04, R.drawable.mirunozoku_album, R.drawable.mirunozoku, Photo.UnlockType.NORMAL)
		,new Photo(6, R.string.album_unlock_text_07, R.drawable.nokori_s_album, R.drawable.nokori_s_01, Photo.UnlockType.NORMAL)
		,new Photo(7, R.string.album_unlock_text_08, R.drawable.anime17_album, R.drawable.anime17_01, Photo.UnlockType.NORMAL)
		,new Photo(8, R.string.album_unlock_text_09, R.drawable.anime18_album, R.drawable.anime18_01, Photo.UnlockType.NORMAL)
		,new Photo(9, R.string.album_unlock_text_10, R.drawable.anime19_album, R.drawable.anime19_01, Photo.UnlockType.NORMAL)
		,new Photo(10, R.string.album_unlock_text_11, R.drawable.nokori_f_album, R.drawable.nokori_f_01, Photo.UnlockType.NORMAL)
		,new Photo(11, R.string.album_unlock_text_empty, R.drawable.tutorial_img01_01, -1, Photo.UnlockType.NORMAL)
		,new Photo(12, R.string.album_unlock_text_empty, R.drawable.tutorial_img02_album, -1, Photo.UnlockType.NORMAL)
		,new Photo(13, R.string.album_unlock_text_empty, R.drawable.tutorial_img03_album, -1, Photo.UnlockType.NORMAL)
		,new Photo(14, R.string.album_unlock_text_empty, R.drawable.tutorial_img04_album, -1, Photo.UnlockType.NORMAL)
		,new Photo(15, R.string.album_unlock_text_empty, R.drawable.tutorial_img05_album, -1, Photo.UnlockType.NORMAL)
		,new Photo(16, R.string.album_unlock_text_empty, R.drawable.tutorial_img06_album, -1, Photo.UnlockType.NORMAL)
		,new Photo(17, R.string.album_unlock_text_18, R.drawable.traffic_album01_01, -1, Photo.UnlockType.NORMAL)
		,new Photo(18, R.string.album_unlock_text_18, R.drawable.traffic_album02_01, -1, Photo.UnlockType.NORMAL)
		,new Photo(19, R.string.album_unlock_text_18, R.drawable.traffic_album03_01, -1, Photo.UnlockType.NORMAL)
		,new Photo(20, R.string.album_unlock_text_18, R.drawable.traffic_album04_01, -1, Photo.UnlockType.NORMAL)
		,new Photo(21, R.string.album_unlock_text_18, R.drawable.traffic_album05_01, -1, Photo.UnlockType.NORMAL)
		,new Photo(22, R.string.album_unlock_text_18, R.drawable.traffic_album06_01, -1, Photo.UnlockType.NORMAL)
		,new Photo(23, R.string.album_unlock_text_18, R.drawable.traffic_album07_01, -1, Photo.UnlockType.NORMAL)
	};
}
