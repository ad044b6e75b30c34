/*
 * Exercises DbUtils against two model classes: User, keyed by a string field marked @Id while also
 * inheriting an int id, and Lucky, whose int id the database fills in on save. The tests cover
 * table creation on first save, lookups by id and by Selector conditions, saveOrUpdate replacing a
 * row with the same key, an update limited to named columns, and deletes. setUp creates a DbUtils
 * before each test, and each test expects to start with no rows.
 */
package cn.com.galvevio.core.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import cn.com.galvevio.core.xutils.db.annotation.Column;
import cn.com.galvevio.core.xutils.db.annotation.Id;
import cn.com.galvevio.core.xutils.db.sqlite.Selector;
import cn.com.galvevio.core.xutils.db.sqlite.WhereBuilder;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {

	/** 同 WXUserEntity：@Id 的字符串主键，父类另有 int id 列 */
	public static class Base {
		private int id;
	}

	public static class User extends Base {
		@Column(column = "s9id")
		@Id
		private String s9id;
		@Column(column = "userName")
		private String userName;

		public User() {
		}

		User(String s9id, String userName) {
			this.s9id = s9id;
			this.userName = userName;
		}
	}

	/** 同 RedLuckyGroupEntity：自增 int id */
	public static class Lucky {
		/**
		 * Left at 0 on new objects; save writes the generated value back into the same object,
		 * which the test then reads.
		 */
		private int id;
		private String account;
		private String msg;
		private boolean optimal;
	}

	private DbUtils db;

	@Before
	public void setUp() {
		db = DbUtils.create(RuntimeEnvironment.getApplication());
	}

	@Test
	public void tableMadeOnFirstSaveAndRowsRoundTrip() throws Exception {
		// Before any save the table is absent, and both finders return null rather than an empty
		// list.
		assertFalse(db.tableIsExist(User.class));
		assertNull(db.findAll(User.class));
		assertNull(db.findById(User.class, "a"));

		// The first save creates the User table.
		db.save(new User("a", "鹿晗"));
		db.save(new User("b", "Bob"));

		assertTrue(db.tableIsExist(User.class));
		assertEquals("鹿晗", db.<User>findById(User.class, "a").userName);
		assertEquals(2, db.findAll(User.class).size());
		// Selector conditions take the column name, an operator and a value; userName = Bob
		// matches only row b.
		User first = db.findFirst(Selector.from(User.class).where("userName", "=", "Bob"));
		assertEquals("b", first.s9id);
		List<User> others = db.findAll(Selector.from(User.class).where("s9id", "!=", "a"));
		assertEquals(1, others.size());
		assertEquals("b", others.get(0).s9id);
		// A Selector matching no row makes findFirst return null.
		assertNull(db.findFirst(Selector.from(User.class).where("s9id", "=", "x")));
	}

	@Test
	public void saveOrUpdateReplacesSameIdAndDeleteByIdRemoves() throws Exception {
		db.save(new User("a", "old"));
		// Same key a, so this replaces the earlier row; adding c then gives two rows, not three.
		db.saveOrUpdate(new User("a", "new"));
		db.saveOrUpdate(new User("c", "third"));

		assertEquals(2, db.findAll(User.class).size());
		assertEquals("new", db.<User>findById(User.class, "a").userName);

		// deleteById removes by the @Id value, leaving only c.
		db.deleteById(User.class, "a");
		assertNull(db.findById(User.class, "a"));
		assertEquals(1, db.findAll(User.class).size());
	}

	@Test
	public void autoIdIsBoundOnSaveAndUpdateWritesOnlyNamedColumns() throws Exception {
		Lucky one = new Lucky();
		one.account = "1.00";
		Lucky two = new Lucky();
		two.account = "2.00";
		db.save(one);
		db.save(two);
		assertTrue(one.id > 0);
		assertNotEquals(one.id, two.id);

		one.account = "5.00";
		one.optimal = true;
		one.msg = "not written";
		// Only account and optimal are written, so the stored msg stays null although the object
		// holds a value.
		db.update(one, WhereBuilder.b("id", "=", one.id), "account", "optimal");

		Lucky stored = db.findById(Lucky.class, one.id);
		assertEquals("5.00", stored.account);
		assertTrue(stored.optimal);
		assertNull(stored.msg);
		// The where clause limits the update to one's row, so two keeps 2.00.
		assertEquals("2.00", db.<Lucky>findById(Lucky.class, two.id).account);

		// 有 id 时 saveOrUpdate 按 id 更新全部列
		stored.msg = "hi";
		db.saveOrUpdate(stored);
		assertEquals("hi", db.<Lucky>findById(Lucky.class, one.id).msg);
		// Still two rows: the id-based update did not insert a third.
		assertEquals(2, db.findAll(Lucky.class).size());

		db.deleteAll(Lucky.class);
		// findAll on the emptied table returns an empty list, unlike the null seen before a table
		// existed.
		assertEquals(0, db.findAll(Lucky.class).size());
	}
}
