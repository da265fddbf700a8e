"""Back-office stand-in, orders area: the endpoints the ficha/ingresso sale, the order list and ADM "enviar dados" call.

  POST devolvepedido  pedido=<JSON PedidoComProdutosEPagamentos>   -> the order's control code (int)
  POST recebedados    pedidos=<JSON [PedidoComProdutosEPagamentos]>, operador=<JSON [Operador]>,
                      movimento=<JSON [Movimento]>                  -> [{tabela, codapp, codccontrole}]

Received records are kept in DATA, one list per table, keyed by the sending device's imei and the app's own code
(codpedido / codmovimento / codoperador). A record sent again (a cancelled order, a closed till) replaces the stored one
and keeps its control code; a new one gets the next code of its table.
"""
import json

from server import route, DATA, Refused, device


def guarda(tabela, imei, codapp, registro):
    """Stores a record received from a device and answers its control code."""
    lista = DATA.setdefault(tabela, [])
    atual = next((r for r in lista if r['imei'] == imei and r['codapp'] == codapp), None)
    if atual is None:
        atual = {'imei': imei, 'codapp': codapp,
                 'codccontrole': max((r['codccontrole'] for r in lista), default=0) + 1}
        lista.append(atual)
    atual['dados'] = registro
    return atual['codccontrole']


def le_json(form, campo):
    try:
        return json.loads(form.get(campo) or 'null')
    except ValueError:
        raise Refused('Campo %s inválido' % campo)


def dispositivo_liberado(request):
    disp = device(request)
    if disp is None or not disp.get('ativo', False):
        raise Refused('Imei Não Liberado', 403)
    return disp['imei']


def guarda_pedido(imei, completo):
    return guarda('pedidosrecebidos', imei, completo['pedido']['codpedido'], completo)


@route('devolvepedido')
def devolvepedido(form, request):
    imei = dispositivo_liberado(request)
    completo = le_json(form, 'pedido')
    if not isinstance(completo, dict) or 'pedido' not in completo:
        raise Refused('Pedido não informado')
    return guarda_pedido(imei, completo)


@route('recebedados')
def recebedados(form, request):
    imei = dispositivo_liberado(request)
    retorno = []
    for completo in le_json(form, 'pedidos') or []:
        retorno.append({'tabela': 'Pedido', 'codapp': completo['pedido']['codpedido'],
                        'codccontrole': guarda_pedido(imei, completo)})
    for movimento in le_json(form, 'movimento') or []:
        retorno.append({'tabela': 'Movimento', 'codapp': movimento['codmovimento'],
                        'codccontrole': guarda('movimentosrecebidos', imei, movimento['codmovimento'], movimento)})
    for operador in le_json(form, 'operador') or []:
        retorno.append({'tabela': 'Operador', 'codapp': operador['codoperador'],
                        'codccontrole': guarda('operadoresrecebidos', imei, operador['codoperador'], operador)})
    return retorno
