/*
 * Reuses the same inherited splash screen, pointed at a different feed, file name and alert title.
 */
package com.meldevia.otakuconecctionvideojuegos;

import com.meldevia.otakuconecctionanimeymanga.SplashActivityanimeymanga;

public class SplashActivityvideojuegos extends SplashActivityanimeymanga {
	{
		// Only these three fields differ from the other subclass; all other behaviour is inherited
		// unchanged.
		RSSFEEDURL = "http://anime.es/category/videojuegos/feed/";
		fileName = "VIDEOJUEGOS.td";
		alertTitle = "Otaku Conecction Videojuegos";
	}
}
