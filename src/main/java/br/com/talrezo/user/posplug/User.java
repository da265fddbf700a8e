package br.com.talrezo.user.posplug;

import android.content.Context;

import br.com.talrezo.user.implementation.Beep;
import br.com.talrezo.user.implementation.Display;
import br.com.talrezo.user.implementation.GraphicDisplay;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * Core class interfacing the module used to display on the integrated screen (user).
 *
 * <p> This class can be accessed by using <code>import br.com.talrezo.user.posplug.*;</code>.
 *
 * @see TouchEvent
 * @see UserViewPresenter
 * @see UserGrafViewPresenter
 * @see DisplayParams
 */

public class User {

    private static UserGenViewPresenter userGenViewPresenter;

    private static Display display;
    private static GraphicDisplay graphicDisplay;

    private static Beep beep;

    private static Stack<Integer> keyBuf;

    private static TouchEvent touchEvent;
    private static boolean pendingTouchEvent;

    private static DisplayParams displayParams;
    private static volatile boolean displayReceived;

    /**
     * Recreates the key buffer, so keys informed before a re-initialization are discarded. Calling
     * informaTecla before the first initialization throws NullPointerException.
     */
    private static void setupUser(UserGenViewPresenter viewPresenter, Context context) {
        keyBuf = new Stack<>();

        userGenViewPresenter = viewPresenter;

        beep = new Beep(context);
    }

    /**
     * Initializes the {@code User} module.
     * 
     * @param viewPresenter The {@code UserViewPresenter} object responsible to show on screen the content of the {@code User} module
     * @param context The {@code Context} context
     * @see #POS_iDisplay(byte[])
     * @see #POS_iStartGetData(byte[], byte[], byte, int, long)
     * @see #POS_iGetData()
     * @see #POS_iStartMenu(byte[], int, int, int, byte[], int[], int)
     * @see #POS_iGetMenuOption()
     * @see #POS_iTestKey()
     * @see #POS_iGetTouchX()
     * @see #POS_iGetTouchY()
     */
    public static void iniciaModuloUser(UserGenViewPresenter viewPresenter, Context context) {
        // This branch sets only one of display and graphicDisplay. The text methods need a
        // UserViewPresenter, and POS_iDisplayImage needs a UserGrafViewPresenter. Any other
        // presenter type fails the cast with ClassCastException.
        if(viewPresenter instanceof UserViewPresenter) {
            display = new Display((UserViewPresenter) viewPresenter);
        } else {
            graphicDisplay = new GraphicDisplay((UserGrafViewPresenter) viewPresenter);
        }

        setupUser(viewPresenter, context);
    }

    /**
     * Informs a touch event to the {@code User} module.
     *
     * @param touchEvent The event
     */
    public static void informaEventoTouch(TouchEvent touchEvent) {
        // The reference is kept as is, so POS_iGetTouchX and POS_iGetTouchY later write -1 into
        // this same object.
        User.touchEvent = touchEvent;
        // A second touch informed before POS_iTestKey reads the flag replaces the first one.
        pendingTouchEvent = true;
    }

    /**
     * Informs a key press to the {@code User} module.
     *
     * @param keyCode The key code
     */
    public static void informaTecla(int keyCode) {
        // Translated before buffering so that POS_iTestKey returns the module's codes, not the raw
        // ones.
        keyCode = translateKeyCode(keyCode);
        keyBuf.push(keyCode);
    }

    /**
     * Informs the display parameters to the {@code User} module.
     *
     * @param displayParams The display parameters
     */
    public static void informaDisplayParms(DisplayParams displayParams) {
        User.displayParams = displayParams;
        displayReceived = true;
    }

    /**
     * Shows the idle screen.
     */
    public static void POS_IdleScreen() {
        display.showIdleScreen();
    }

    /**
     * Displays a text, with carriage returns turned into line breaks.
     *
     * @param text The text byte buffer
     * @return The status code
     */
    public static int POS_iDisplay(byte[] text) {
        // ISO-8859-1 maps every byte to one character, so decoding never fails and keeps the
        // length.
        String txt = new String(text, StandardCharsets.ISO_8859_1);
        // replaceAll takes a regex, which here matches the single carriage-return character. A CR
        // LF pair becomes two line breaks.
        display.display(txt.replaceAll("\r", "\n"));
        return 0;
    }

    /**
     * Displays a text together with a function key, with carriage returns turned into line breaks.
     *
     * @param text The text byte buffer
     * @param functionKey The function key
     * @return The status code
     */
    public static int POS_iDisplayIcon(byte[] text, int functionKey) {
        String txt = new String(text, StandardCharsets.ISO_8859_1);
        display.display(txt.replaceAll("\r", "\n"), functionKey);
        return 0;
    }

    /**
     * Starts a data entry on the screen.
     *
     * @param inititalMsg The message displayed with the data entry
     * @param prevData The initial value to be added in the data entry field
     * @param justification The input justification
     * @param maxSize The maximum input size
     * @param timeout The timeout
     * @return The status code
     * @see #POS_iGetData()
     */
    public static int POS_iStartGetData(byte[] inititalMsg, byte[] prevData, byte justification, int maxSize, long timeout) {
        String initialMsg = new String(inititalMsg, StandardCharsets.ISO_8859_1);
        String previousData = new String(prevData, StandardCharsets.ISO_8859_1);
        return display.startGetData(initialMsg, previousData, justification, maxSize, timeout);
    }

    /**
     * Returns the data input on the screen.
     *
     * <p> It must be called together with the {@link #POS_iStartGetData(byte[], byte[], byte, int, long)} function.
     *
     * @return A string with the data input on the screen
     * @see #POS_iStartGetData(byte[], byte[], byte, int, long)
     */
    public static String POS_iGetData() {
        return display.getData();
    }

    /**
     * Displays a menu on the screen.
     *
     * @param title The menu title
     * @param timeout The timeout
     * @param optionsNum The total number of options to display
     * @param optionSize The maximum size for each option
     * @param options The option list (optionsNum * optionSize is the size of options buffer)
     * @param values The array of values representing each item
     * @param orientations The screen orientation
     * @return The status code
     * @see #POS_iGetMenuOption()
     */
    public static int POS_iStartMenu(byte[] title, int timeout, int optionsNum, int optionSize, byte[] options, int[] values, int orientations) {
        String t  = new String(title, StandardCharsets.ISO_8859_1);

        List<String> o = new ArrayList<>();
        // When values is given, it must have at least optionsNum entries. A null values passes a
        // null list on.
        List<Integer> v = null;
        if(values != null) {
            v = new ArrayList<>();
        }

        // options holds optionsNum fixed-width records of optionSize bytes. With optionSize 16,
        // option 2 is bytes 32 to 47. An optionsNum of 0 gives an empty menu.
        for (int i = 0; i < optionsNum; i++) {
            // copyOfRange pads with zero bytes when a record runs past the end of options, and
            // throws if a record starts past the end.
            byte[] b = Arrays.copyOfRange(options, i * optionSize, i * optionSize + optionSize);
            String menuOption = new String(b, StandardCharsets.ISO_8859_1);
            // trim() drops leading and trailing characters up to space, which include the
            // zero-byte padding.
            o.add(menuOption.trim());
            if(values != null) {
                v.add(values[i]);
            }
        }

        return display.startMenu(t, timeout, o, v, orientations);
    }

    /**
     * Returns the chosen menu option (it must be called togheter with the {@link #POS_iStartMenu(byte[], int, int, int, byte[], int[], int)} function).
     *
     * @return The chosen menu (item value)
     * @see #POS_iStartMenu(byte[], int, int, int, byte[], int[], int)
     */
    public static int POS_iGetMenuOption() {
        return display.getMenuOption();
    }

    /**
     * Display an image on the screen.
     *
     * @param x The X coordinate of the initial blit
     * @param y The Y coordinate of the initial blit
     * @param sizeBuffer The buffer size of the image
     * @param icons The image buffer
     * @return The status code
     */
    public static int POS_iDisplayImage(int x, int y, long sizeBuffer, byte[] icons) {
        graphicDisplay.displayImage(icons, x, y);
        return 0;
    }

    /**
     * Gets the value of the key pressed by the user.
     *
     * @return 350 if a touch event is pending, otherwise the last key pressed, or -214 if there's no key pressed
     */
    public static int POS_iTestKey() {
        // A pending touch is reported before any buffered key, and only once per informed touch.
        if(pendingTouchEvent) {
            pendingTouchEvent = false;
            return 350;
        }
        // keyBuf is a stack, so the most recently informed key comes back first and older keys
        // wait for later calls.
        if (!keyBuf.empty()) {
            return keyBuf.pop();
        } else {
            return -214;
        }
    }

    /**
     * Gets the X coordinate of the touch event.
     *
     * @return The X coordinate
     */
    public static int POS_iGetTouchX() {
        // Each coordinate can be read once per event. A second read returns -1 until a new touch
        // is informed.
        int x = -1;
        if (touchEvent != null) {
            x = touchEvent.getX();
            touchEvent.setX(-1);
        }
        return x;
    }

    /**
     * Gets the Y coordinate of the touch event.
     *
     * @return The Y coordinate
     */
    public static int POS_iGetTouchY() {
        int y = -1;
        if(touchEvent != null) {
            y = touchEvent.getY();
            touchEvent.setY(-1);
        }
        return y;
    }

    /**
     * Generates a beep sound.
     * 
     * @param mode Which type of beep
     * @return The status code
     */
    public static int POS_iBeep(int mode) {
        return beep.playBeep(mode);
    }

    /**
     * Gets the display width, waiting until the display parameters have been received.
     * 
     * @return The display width
     */
    public static int POS_iGetDspWidth() {
        // Blocks with no time limit until informaDisplayParms has been called. An interrupt
        // returns -1 instead.
        while(!displayReceived) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return -1;
            }
        }

        int width = -1;

        // Parameters informed as null still end the wait but give -1.
        if (displayParams != null) {
            width = displayParams.getDspWidth();
        }

        return width;
    }

    /**
     * Gets the display height, waiting until the display parameters have been received.
     * 
     * @return The display height
     */
    public static int POS_iGetDspHeight() {
        // Same wait and -1 results as POS_iGetDspWidth.
        while(!displayReceived) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return -1;
            }
        }

        int height = -1;

        if (displayParams != null) {
            height = displayParams.getDspHeight();
        }

        return height;
    }

    /**
     * Shows the keyboard to get data from the user.
     */
    public static void POS_ShowKeyboard() {
        userGenViewPresenter.showKeyboard();
    }


    /**
     * Hides the keyboard.
     */
    public static void POS_HideKeyboard() {
        userGenViewPresenter.hideKeyboard();
    }


    /**
     * Maps four raw codes: 202 to 0, 200 to -210, 201 to -215 and 203 to -202. Every other code
     * passes through unchanged, so a raw 350 or -214 would read in POS_iTestKey as a touch or an
     * empty buffer.
     */
    private static int translateKeyCode(int keyCode) {
        switch (keyCode) {
            case 202: {
                return 0;
            }

            case 200: {
                return -210;
            }

            case 201: {
                return -215;
            }

            case 203: {
                return -202;
            }

            default:
                return keyCode;

        }
    }

}
