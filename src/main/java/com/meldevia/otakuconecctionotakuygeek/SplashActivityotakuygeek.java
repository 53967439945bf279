/*
 * Reuses the base splash for otaku y geek; this initializer replaces its feed, cache file and
 * title before onCreate runs.
 */
package com.meldevia.otakuconecctionotakuygeek;

import com.meldevia.otakuconecctionanimeymanga.SplashActivityanimeymanga;

public class SplashActivityotakuygeek extends SplashActivityanimeymanga {
	{
		RSSFEEDURL = "http://anime.es/category/otakuygeek/feed/";
		fileName = "OTAKUYGEEK.td";
		alertTitle = "Otaku Conecction Otaku y Geek";
	}
}
