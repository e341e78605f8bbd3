/*
 * Groups three resource IDs with a left and bottom margin for the pisuke element; the constructor
 * copies its five arguments, in order, into public fields that callers may change later.
 */
package jp.obtenor.app.kanahei.traffic.model;

/**
 * アニメーションModel
 */
public class AnimationInfo {

	public int hotcakeResource;
	public int usagiResource;
	public int pisukeResource;
	public int pisukeLeftMargin;
	public int pisukeBottomMargin;

	public AnimationInfo(int hotcakeResource, int usagiResource, int pisukeResource
			, int pisukeLeftMargin, int pisukeBottomMargin){
		this.hotcakeResource = hotcakeResource;
		this.usagiResource = usagiResource;
		this.pisukeResource = pisukeResource;
		this.pisukeLeftMargin = pisukeLeftMargin;
		this.pisukeBottomMargin = pisukeBottomMargin;
	}

}
