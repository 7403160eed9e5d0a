/*
 * Identifies one ConfigSufijo entry by three public, mutable strings. Equality and hash cover all
 * three, and null parts compare equal. A key should not be changed after it is used to look
 * something up.
 */
package p72.exe.ejb.config.sufijo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Primary key of ConfigSufijo: the columns PSRLID05, ENTIDA03 and SUFIJO06 of P7206T00. It prints as
 * the oid 'instanciaPasarela:entidad:sufijo'.
 */
public class ConfigSufijoPK implements Serializable
{
	public String	instanciaPasarela;
	public String	entidad;
	public String	sufijo;

	public ConfigSufijoPK() { }

	public ConfigSufijoPK(String instanciaPasarela, String entidad, String sufijo)
	{
		this.instanciaPasarela = instanciaPasarela;
		this.entidad = entidad;
		this.sufijo = sufijo;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof ConfigSufijoPK))
			return false;
		ConfigSufijoPK pk = (ConfigSufijoPK) obj;
		return Objects.equals(this.instanciaPasarela, pk.instanciaPasarela) && Objects.equals(this.entidad, pk.entidad) && Objects.equals(this.sufijo, pk.sufijo);
	}

	public int hashCode()
	{
		// Hashes the same three fields that equals compares, so equal keys hash alike.
		return Objects.hash(this.instanciaPasarela, this.entidad, this.sufijo);
	}

	public String toString()
	{
		// For example, ("P", "E", "S") prints as P:E:S, and a null part prints as null.
		return this.instanciaPasarela+":"+this.entidad+":"+this.sufijo;
	}
}
