/*
 * Plain bean that the tests use as mapping input and output. The field inner lets tests follow
 * nested paths such as inner.name. The field value is an Object, so a stage can store any result
 * in it, such as an enum, a float or a whole Bean.
 */
package com.velbetor.common.mapping;

import java.util.Date;

/**
 * Input and output bean of the tests.
 */
public class Bean {
	private String name;
	private Bean inner;
	private Date date;
	private Object value;

	public Bean() {
	}

	public Bean(String name, Bean inner) {
		this.name = name;
		this.inner = inner;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Bean getInner() {
		return inner;
	}

	public void setInner(Bean inner) {
		this.inner = inner;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
