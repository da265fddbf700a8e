package br.com.talrezo.posplug.bas;

/**
 * Eventos para evento de POSPlug
 */
public class POSPlugEvents {

	/** Evento: POSPlug após inicialização */
	public static final int POSEVENT_AFTERINIT		= 0x00000001;
	/** Evento: POSPlug antes de inicialização */
	public static final int POSEVENT_BEFOREINIT		= 0x00000000;
	/** Evento: Apresenta aplicações */
	public static final int POSEVENT_APPLICATION	= 0x00000064;
	/** Evento: Foi apertrado botão x vezes, onde x é parte da mensagem do evento */
	public static final int POSEVENT_AGAIN			= 0x00000008;
	/** Evento: Houve dados em porta serial - ESCBAS	 */
	public static final int POSEVENT_RXSER			= 0x00000009;
	/** Evento: Houve dados em modem */
	public static final int POSEVENT_RXMOD			= 0x0000000A;

	/** Event: Um erro foi aguardado quando um evento ainda não aconteceu */
	public static final int POSEVENT_ERROR			= 0x00000002;
	/** Evento: Tecla pressionada cuja tecla é parte da mensagem do evento */
	public static final int POSEVENT_KEY			= 0x00000003;
	/** Evento: Cartão magnético passado cuja trilha 2 é parte da mensagem do evento */
	public static final int POSEVENT_MAG			= 0x00000004;
	/** Evento: Cartão ICC inserido */
	public static final int POSEVENT_ICCIN			= 0x00000005;
	/** Evento: Cartão ICC removido */
	public static final int POSEVENT_ICCOUT			= 0x00000006;
	/** Evento: Um temporizador foi expirado cujo temporizador é parte da mensagem de evento */
	public static final int POSEVENT_TIMER			= 0x00000007;
}
