/*
 * Thin static wrappers over the platform notification API. Each one either builds a MessagingStyle
 * or a Message, or sets a person, a semantic action or the group-conversation flag on the builder
 * or style passed in.
 */
package app.startup;

import android.app.Notification;
import android.app.Person;

public abstract class MessagingHelper {
    /**
     * The long is the message timestamp in milliseconds, and the person is its sender.
     */
    public static Notification.MessagingStyle.Message createMessage(CharSequence charSequence, long j, Person person) {
        return new Notification.MessagingStyle.Message(charSequence, j, person);
    }

    public static Notification.MessagingStyle createMessagingStyle(Person person) {
        return new Notification.MessagingStyle(person);
    }

    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static void setSemanticAction(Notification.Action.Builder builder, int i) {
        builder.setSemanticAction(i);
    }

    public static void setGroupConversation(Notification.MessagingStyle messagingStyle, boolean z) {
        messagingStyle.setGroupConversation(z);
    }
}
