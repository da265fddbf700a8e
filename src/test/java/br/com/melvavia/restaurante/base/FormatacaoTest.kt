/*
 * Checks the money, quantity and document formatting helpers of FormataNumero and Helper, using
 * fixed inputs and expected strings, with no screen or database involved.
 */
package br.com.melvavia.restaurante.base

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatacaoTest {

    @Test
    fun `money typed as digits is shown and read back`() {
        // The keypad keeps cents (with currency) or thousandths (quantities) as plain digits.
        assertEquals("R$ 12,34", FormataNumero.toNumerico("1234", true).replace('\u00A0', ' ').replace("  ", " "))
        // Without currency the digits count thousandths: 1500 gives 1,5 and 0 gives 0,000.
        assertEquals("1,5", FormataNumero.toNumerico("1500", false))
        assertEquals("0,000", FormataNumero.toNumerico("0", false))
        assertEquals(1.5, FormataNumero.toValor("1500"), 0.0)
        // The digits after the currency sign are read as cents, so R$ 1250 gives 12.5.
        assertEquals(12.5, FormataNumero.toValorDinheiro("R$ 1250"), 0.0)
        assertEquals(0.0, FormataNumero.toValorDinheiro(""), 0.0)

        // convertToAmount goes the other way, turning 12.5 into the cents digits 1250, which the
        // next line reads back as 12.5.
        assertEquals("1250", Helper.convertToAmount(12.5))
        assertEquals(12.5, FormataNumero.toValorDinheiro(Helper.convertToAmount(12.5)), 0.0)
        assertEquals("R$ 1.234,50", Helper.convertToCurrency(1234.5).replace('\u00A0', ' '))
    }

    @Test
    fun `documents are formatted and masked`() {
        assertEquals("12.345.678/0001-99", Helper.formatarCnpj("12345678000199"))
        assertEquals("123.456.789-01", Helper.formatarCpf("12345678901"))
        // Masking keeps the first four digits with their punctuation and stars the rest, for an
        // 11-digit CPF and a 14-digit CNPJ alike.
        assertEquals("123.4**.***-**", Helper.mascaraDocumento("12345678901"))
        assertEquals("12.34*.***/****-**", Helper.mascaraDocumento("12345678000199"))
    }
}
