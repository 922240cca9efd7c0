package com.drarerix.camera.beans;

/**
 * The app's plain data entities.
 */
public class AppEntity {

    /**
     * A feedback: what the user wrote and how to reach them.
     */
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
