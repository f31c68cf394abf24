/*
 * Holds a person's name, age and birth date, set only through the constructor, and prints them in
 * the form the example's output lines use.
 */
package ar.com.weldevio.data.example;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The bean the example imports and exports.
 */
public class Person {

	private String name;
	private int age;
	private Date birth;

	public Person() {
	}

	public Person(String name, int age, Date birth) {
		this.name = name;
		this.age = age;
		this.birth = birth;
	}

	public String getName() {
		return name;
	}

	public int getAge() {
		return age;
	}

	public Date getBirth() {
		return birth;
	}

	@Override
	public String toString() {
		// SimpleDateFormat.format throws on a null date, so this fails for a Person made with no
		// birth, including one from the no-argument constructor.
		return name + ", " + age + ", born " + new SimpleDateFormat(PeopleGenerator.DATE_FORMAT).format(birth);
	}

}
