/*
 * A container for nested entity types. Feedback holds a message's content and a contact string,
 * both null until they are set.
 */
package com.drarerix.camera.beans;

public class AppEntity {

    public static class Feedback {
        private String content;
        private String contact;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }
}
