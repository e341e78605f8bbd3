/*
 * Carries one package's received, sent and total byte counts as boxed Long values, which may be
 * null; the constructor does not derive bytes from the other two.
 */
package jp.obtenor.app.kanahei.traffic.model;

/**
 * アプリ別通信量のModel
 *
 */
public class AppInfo {

	public String packageName;
	public Long rxBytes;
	public Long txBytes;
	public Long bytes;

	public AppInfo(String packageName, Long rxBytes, Long txBytes, Long bytes){
		this.packageName = packageName;
		this.rxBytes = rxBytes;
		this.txBytes = txBytes;
		this.bytes = bytes;
	}

}
