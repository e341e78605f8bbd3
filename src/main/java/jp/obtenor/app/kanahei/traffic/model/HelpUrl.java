/*
 * Pairs a language key with a help URL in public fields.
 */
package jp.obtenor.app.kanahei.traffic.model;

/**
 * HelpUrl指定のModel
 *
 */
public class HelpUrl {

	public String lang;
	public String url;

	public HelpUrl(String lang, String url){
		this.lang = lang;
		this.url = url;
	}

}
