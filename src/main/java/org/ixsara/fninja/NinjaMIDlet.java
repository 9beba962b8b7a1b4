package org.ixsara.fninja;

import org.ixsara.core.SystemMidlet;

/**
 * Главный MIDlet приложения.
 * Он производит инициализацию и настройку.
 */
public class NinjaMIDlet extends SystemMidlet
{

    public NinjaMIDlet()
    {
        // Runs during construction, so the canvas and its thread start before startApp.
        super.setScreen(NinjaGame.getInstance());
    }
}
