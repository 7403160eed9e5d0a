/*
 * Stand-in for the p01 library (not to be had): a small working replacement with only the members
 * that the project calls.
 */
package p01.exe.ejie.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SQLHelpper
{
	private final Properties conxProps;
	private Connection connection;

	public SQLHelpper(Properties conxProps)
	{
		this.conxProps = conxProps;
	}

	public void obtainConnection() throws SQLException
	{
		this.connection = DriverManager.getConnection(conxProps.getProperty("url"), conxProps.getProperty("user"), conxProps.getProperty("password"));
	}

	/**
	 * The column of the row whose key columns equal the map's values (bound as parameters); null when
	 * the column is NULL or no row matches.
	 */
	public String loadCLOB(String table, String column, Map columnToValue) throws SQLException
	{
		StringBuilder sql = new StringBuilder("SELECT "+column+" FROM "+table);
		List values = new ArrayList();
		for (Iterator it = columnToValue.entrySet().iterator(); it.hasNext(); )
		{
			Map.Entry entry = (Map.Entry) it.next();
			sql.append(values.isEmpty() ? " WHERE " : " AND ").append(entry.getKey()).append(" = ?");
			values.add(entry.getValue());
		}
		try (PreparedStatement statement = connection.prepareStatement(sql.toString()))
		{
			for (int i = 0; i < values.size(); i++)
				statement.setObject(i+1, values.get(i));
			try (ResultSet resultSet = statement.executeQuery())
			{
				return resultSet.next() ? resultSet.getString(1) : null;
			}
		}
	}

	public void releaseConnection() throws SQLException
	{
		connection.close();
	}
}
