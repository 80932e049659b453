package baseui;

/**
 * A screen that can open a WhatsApp chat, in WhatsApp or in WhatsApp Business.
 */
public interface WhatsAppListener {
    void openWhatsApp();

    void openWhatsAppBusiness();
}
