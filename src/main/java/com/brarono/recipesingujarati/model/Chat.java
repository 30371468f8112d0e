/*
 * Carries an id, title, description and image string for one record. The four-argument constructor
 * is the only way to set id, title and description, since their setters are empty, while setimg
 * replaces the image string and the getters return each field.
 */
package com.brarono.recipesingujarati.model;

public class Chat {

	int chat_id;
	String chat_title;
	String chat_desc;
	String chat_img;

	// Empty constructor

	public Chat() {

	}

	// constructor
	public Chat(int chat_id, String chat_title, String chat_desc, String chat_img) {
		this.chat_id = chat_id;
		this.chat_title = chat_title;
		this.chat_desc = chat_desc;
		this.chat_img = chat_img;
	}

	public void setid(int id) {

	}

    // getting ID
    public int getid() {
        return this.chat_id;
    }

    // setting desc
	public void setdesc(String chat_desc) {

	}

	// getting title
	public String gettitle() {
		return this.chat_title;
	}

	// setting title
	public void settitle(String chat_title) {

	}

    public void setimg(String chat_img) {
        this.chat_img = chat_img;
    }

    // getting image
    public String getimg() {
        return this.chat_img;
    }


	// getting desc
	public String getdesc() {
		return this.chat_desc;
	}

}
