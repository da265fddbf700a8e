/*
 * Text-mode screen contract used by User's Display wrapper: idle screen, text with an optional
 * function key, and paired start/get calls for data entry and menus.
 */
package br.com.talrezo.user.posplug;

import java.util.List;

public interface UserViewPresenter extends UserGenViewPresenter {

    void showIdleScreen();

    void display(String text);

    void display(String text, int functionKey);

    int startGetData(String initialMsg, String prevData, byte justification, int maxSize, long timeout);

    String getData();

    int startMenu(String s, int timeout, List<String> o, List<Integer> v, int orientation);

    int getMenuOption();

}
