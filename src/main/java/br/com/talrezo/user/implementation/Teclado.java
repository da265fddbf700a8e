/*
 * Drives a custom on-screen keyboard inside an Activity. The constructor loads a numeric layout
 * and an optional alphanumeric one into a KeyboardView, then keeps the system keyboard hidden.
 * obtemCampoEdicao builds EditText fields that pick a layout from their input type when focused,
 * show this keyboard and block the system keyboard and selection menus. Key presses are written
 * into the focused EditText and also sent to the Activity as KeyEvents. mostraTeclado and
 * escondeTeclado toggle the view and its optional container.
 */
package br.com.talrezo.user.implementation;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.security.InvalidParameterException;

public class Teclado {
    private Activity mActivity;
    private KeyboardView mKeyboardView;
    private Keyboard mTecladoNumerico;
    private Keyboard mTecladoAlfanumerico;
    /**
     * Either the alphanumeric or the numeric layout. mostraTeclado(null) switches back to it.
     */
    private Keyboard mTecladoDefault;
    private RelativeLayout mKeyboardContainer;
    /**
     * Holds the last field returned by obtemCampoEdicao; each call replaces it.
     */
    private EditText mEditText = null;

    /**
     * Invoked for each key of the custom keyboard. It edits the focused field directly rather than
     * relying on the dispatched event to produce text.
     */
    private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            View focusCurrent = mActivity.getWindow().getCurrentFocus();

            long eventTime = System.currentTimeMillis();
            // Only an ACTION_DOWN event is built, with primaryCode used as the key code and the
            // soft-keyboard flag set.
            KeyEvent event = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN,
                    primaryCode, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);

            // Verifica se está num campo de edição
            if (focusCurrent != null && focusCurrent.getClass() == EditText.class) {
                //Obtem os dados digitados e a posicao do cursor
                Editable editable = ((EditText) focusCurrent).getEditableText();
                // Edits go into the focused field itself.
                int cursorPosition = ((EditText) focusCurrent).getSelectionStart();

                //Compara teclas especiais
                switch (primaryCode) {
                    // Codes 200 and 202 leave the text unchanged, but they are still dispatched to
                    // the Activity below.
                    case 200:
                    case 202:
                        break;
                    // Code 201 removes the one character before the cursor. At position 0 nothing
                    // is removed.
                    case 201:
                        // Apaga o caractere antes do cursor, se houver
                        if (editable != null && cursorPosition > 0)
                            editable.delete(cursorPosition - 1, cursorPosition);
                        break;
                    // Any other code is inserted as a character at the selection start, so code 49
                    // inserts '1'. Selected text is not replaced.
                    default:
                        // Insere caso não seja nenhuma tecla especial
                        editable.insert(cursorPosition, Character.toString((char) primaryCode));
                        break;
                }
            }

            // Runs whether or not an EditText had focus, so the Activity receives every key
            // pressed.
            mActivity.dispatchKeyEvent(event);
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Numeric layout only. It is also the default layout, and there is no container.
     */
    public Teclado(Activity activity, int idTeclado, int idLayoutNumerico) {
        this(activity, idTeclado, 0, idLayoutNumerico, 0, false);
    }

    /**
     * Numeric and alphanumeric layouts, with alphanumeric as the default and no container.
     */
    public Teclado(Activity activity, int idTeclado, int idLayoutNumerico, int idLayoutAlfanumerico) {
        this(activity, idTeclado, 0, idLayoutNumerico, idLayoutAlfanumerico, true);
    }

    public Teclado(Activity activity, int idTeclado, int idLayoutNumerico, int idLayoutAlfanumerico, boolean defaultAlfanumerico) {
        this(activity, idTeclado, 0, idLayoutNumerico, idLayoutAlfanumerico, defaultAlfanumerico);
    }

    /**
     * Same as the full constructor, with the alphanumeric layout as the default.
     */
    public Teclado(Activity activity, int idTeclado, int idKeyboardContainer, int idLayoutNumerico,
                   int idLayoutAlfanumerico) {
        this(activity, idTeclado, idKeyboardContainer, idLayoutNumerico, idLayoutAlfanumerico, true);
    }

    /**
     * Resource ids of 0 mean "absent", except for the numeric layout, which is required.
     */
    public Teclado(Activity activity, int idTeclado, int idKeyboardContainer, int idLayoutNumerico,
                   int idLayoutAlfanumerico, boolean defaultAlfanumerico) {
        //Instancio a variavel mActivity
        mActivity = activity;

        //Obtendo componentes
        mKeyboardView = (KeyboardView) mActivity.findViewById(idTeclado);

        // Without a container, show and hide change only the KeyboardView itself.
        if (idKeyboardContainer != 0) {
            mKeyboardContainer = (RelativeLayout) mActivity.findViewById(idKeyboardContainer);
        }

        // Verifica se os layouts dos teclados são inválidos
        if (idLayoutNumerico == 0)
            throw new InvalidParameterException("View do teclado numérico não pode ser 0!");
        // The alphanumeric layout may be omitted only when the numeric layout is the default.
        // Otherwise mTecladoDefault would end up null.
        if (idLayoutAlfanumerico == 0 && defaultAlfanumerico)
            throw new InvalidParameterException("View do teclado alfa-numérico não pode ser 0 se " +
                    "este for o teclado default!");

        // Cria os teclados
        mTecladoNumerico = new Keyboard(mActivity, idLayoutNumerico, 0);

        if (idLayoutAlfanumerico != 0) {
            mTecladoAlfanumerico = new Keyboard(mActivity, idLayoutAlfanumerico, 0);
        }

        // This is non-null here because of the check above.
        if (defaultAlfanumerico) {
            mTecladoDefault = mTecladoAlfanumerico;
        } else {
            mTecladoDefault = mTecladoNumerico;
        }

        // Monta a view do teclado
        montaViewTeclado();
    }

    /**
     * Must run after the layouts are built, because it installs mTecladoDefault into the view.
     */
    private void montaViewTeclado() {
        //Modificando a view do teclado
        mKeyboardView.setKeyboard(mTecladoDefault);

        //Desabilita a pré-visualização das teclas
        mKeyboardView.setPreviewEnabled(false);

        //Instancio um evento de teclado para o teclado
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);

        //Mantém o teclado padrão do sistema sempre escondido
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * When given a view, it hides the system keyboard for that view's window and keeps the layout
     * chosen by the focus listener. When given null, it restores the default layout.
     */
    public void mostraTeclado(View view) {
        if (mKeyboardContainer != null)
            mKeyboardContainer.setVisibility(View.VISIBLE);

        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);

        if (view != null) {
            // Esconde o teclado default do android
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        } else
            // Reseta o teclado para o original
            mKeyboardView.setKeyboard(mTecladoDefault);
    }

    /**
     * GONE also removes the keyboard from layout, and disabling it stops touches until
     * mostraTeclado runs again.
     */
    public void escondeTeclado() {
        if (mKeyboardContainer != null)
            mKeyboardContainer.setVisibility(View.GONE);

        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
    }

    /**
     * Builds a new field on every call, with its own listeners, and returns it to the caller to
     * add to a layout.
     */
    public EditText obtemCampoEdicao() {
        // Each call creates a new field.
        mEditText = new EditText(mActivity);
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Choosing the layout at focus time means each field gets the keyboard that
                // matches its own input type.
                if (hasFocus) {
                    EditText edittext = (EditText) v;
                    if (v != null) {
                        //Teste do tipo de teclado a ser usado
                        if ((edittext.getInputType() & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_NUMBER
                                && mTecladoAlfanumerico != null) {
                            mKeyboardView.setKeyboard(mTecladoAlfanumerico);
                        } else {
                            // Also chosen for non-numeric fields when no alphanumeric layout was
                            // given.
                            mKeyboardView.setKeyboard(mTecladoNumerico);
                        }
                    }

                    mostraTeclado(v);
                }
            }
        });

        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostraTeclado(v);
            }
        });

        // The field handles the touch, such as cursor placement, while its input type is
        // temporarily 0. The original type is then restored, so the focus listener still sees it.
        // Returning true consumes the event.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent me) {
                EditText edittext = (EditText) v;
                int inType = edittext.getInputType();

                edittext.setInputType(0);
                edittext.onTouchEvent(me);
                //Retorna ao tipo anterior
                edittext.setInputType(inType);
                //Retorno para o controle de touch
                return true;
            }
        });

        mEditText.setInputType(mEditText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // Returning false from onCreateActionMode stops the copy and paste action mode from
        // starting.
        mEditText.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                return false;
            }
        });

        // Together with the touch handler, this leaves the custom keyboard as the only way to
        // enter text.
        mEditText.setClickable(false);
        mEditText.setLongClickable(false);
        mEditText.setTextIsSelectable(false);

        return mEditText;
    }

    public boolean obtemVisibilidadeTeclado() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Works only when the view found by idTeclado is a MyKeyboardView; any other KeyboardView
     * makes the cast throw ClassCastException.
     */
    public void personalizaTeclasEspeciais(PersonalizacaoTeclasEspeciais personalizacao) {
        ((MyKeyboardView) mKeyboardView).personalizaTeclasEspeciais(personalizacao);
    }
}
