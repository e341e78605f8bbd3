package jp.obtenor.app.kanahei.traffic.model;

/**
 * SNS種類
 *
 */
public class SnsType {
	/** SNS名 */
	private String name;
	/** ID */
	private String id;

	/**
	 * コンストラクタ
	 * @param aName SNS名
	 * @param aId ID
	 */
	public SnsType(String aName, String aId) {

		// Stores both values as given; null is not rejected.
		this.name = aName;
		this.id = aId;

	}

}
