/*
 * Holds a list of banners, each a string-to-string image map plus a link URL, all starting empty
 * rather than null.
 */
package jp.obtenor.app.kanahei.traffic.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingFromServer {

	public static class Banner{
		public Map<String, String> images = new HashMap<>();
		public String url = "";
	}

	public List<Banner> banners = new ArrayList<>();

}
